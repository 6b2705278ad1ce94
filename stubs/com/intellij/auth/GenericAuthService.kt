// Stand-in for the IDE platform's GenericAuthService: the auth data of a session for a provider, from the registered auth providers.
package com.intellij.auth

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName

class GenericAuthService private constructor(private val session: ClientAppSession) {
  /** The data that the provider with [providerId] answers to [request]; null when no such provider is registered. */
  suspend fun getAuthData(providerId: String, request: String): String? =
    GenericAuthProvider.EP_NAME.extensionList.firstOrNull { it.id == providerId }?.getAuthData(session, request)

  companion object {
    @JvmStatic
    fun getInstance(session: ClientAppSession): GenericAuthService = GenericAuthService(session)
  }
}

/** An auth provider of the IDE platform (e.g. a login to a service): answers requests for its auth data. */
interface GenericAuthProvider {
  val id: String

  suspend fun getAuthData(session: ClientAppSession, request: String): String?

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<GenericAuthProvider> = ExtensionPointName("com.intellij.genericAuthProvider")
  }
}
