// Stand-in for the IDE platform's CodeWithMeAuthorizationProvider: an extension that gives the Authorization header for requests to a Code With Me server.
package com.intellij.codeWithMe

import com.intellij.openapi.extensions.ExtensionPointName

interface CodeWithMeAuthorizationProvider {
  fun getAuthorizationHeader(serverUrl: String): String?

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<CodeWithMeAuthorizationProvider> = ExtensionPointName("com.intellij.codeWithMe.authorizationProvider")
  }
}
