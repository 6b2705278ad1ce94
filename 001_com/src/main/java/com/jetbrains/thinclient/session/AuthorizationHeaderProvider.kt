/*
 * Turns the credentials that AuthorizationRegistry holds for a server URL into a header value: the
 * login, a space, then the password. It returns null when nothing is registered for that URL.
 */
package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.CodeWithMeAuthorizationProvider
import com.intellij.codeWithMe.auth.CodeWithMeCredentialsMarshaller

import java.net.URI

class AuthorizationHeaderProvider : CodeWithMeAuthorizationProvider {
  override fun getAuthorizationHeader(serverUrl: String): String? {
    val credentials = AuthorizationRegistry.getCredentialsBytes(serverUrl) ?: return null
    return when (credentials) {
      is BasicCredentials -> credentials.login + " " + credentials.password
      is SessionToken -> {
        val stringCredentials =
          CodeWithMeCredentialsMarshaller.getStringCredentials(URI(serverUrl)).deserialize(credentials.part)
        // Caching the decoded pair lets later calls for this URL skip deserialization.
        AuthorizationRegistry.putCredentialsBytes(serverUrl, BasicCredentials(stringCredentials.login, stringCredentials.password))
        stringCredentials.login + " " + stringCredentials.password
      }
    }
  }
}
