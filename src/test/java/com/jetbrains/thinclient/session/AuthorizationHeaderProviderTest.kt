/*
 * Uses the single registered authorization provider. With no credentials stored for the server it
 * gives no header. Once a URL-safe Base64 token is stored, it gives the login and the password
 * joined by one space.
 */
package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.CodeWithMeAuthorizationProvider
import com.intellij.idea.loadDescriptors
import java.util.Base64
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** The registered authorization provider turns a server's session token into its credentials and the Authorization header. */
class AuthorizationHeaderProviderTest {
  @Test
  fun `a session token is exchanged for the credentials it carries, which then make the header`() {
    loadDescriptors()
    val provider = CodeWithMeAuthorizationProvider.EP_NAME.extensionList.single()
    val server = "https://cwm.example.test/lobby"
    assertNull(provider.getAuthorizationHeader(server))

    val token = Base64.getUrlEncoder().encodeToString("alice:s3cret".toByteArray())
    AuthorizationRegistry.putCredentialsBytes(server, SessionToken(token))
    assertEquals("alice s3cret", provider.getAuthorizationHeader(server))
    // After the first header request, the registry is expected to hold basic credentials in place
    // of the token. The second request must build the same header from them.
    val stored = AuthorizationRegistry.getCredentialsBytes(server) as BasicCredentials
    assertEquals("alice" to "s3cret", stored.login to stored.password)
    assertEquals("alice s3cret", provider.getAuthorizationHeader(server))
  }
}
