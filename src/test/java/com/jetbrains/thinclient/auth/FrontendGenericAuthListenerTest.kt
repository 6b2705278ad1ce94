/*
 * Registers a test auth provider and, through a frontend test session, makes the backend-side
 * getAuthData call. It checks that the frontend answers by asking the provider whose id the
 * request names. The provider records each session and request it receives, and whether
 * FrontendGenericAuthListener reports an auth in progress at that moment. A request naming an
 * unregistered provider gets a response with null data and never reaches the test provider.
 */
package com.jetbrains.thinclient.auth

import com.intellij.auth.GenericAuthProvider
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.AuthModelResponse
import com.jetbrains.rd.ide.model.authModel
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class FrontendGenericAuthListenerTest {
  @Test
  fun `the backend's auth request is answered with the auth data of the client's session from the provider it names`() {
    loadDescriptors()
    val asked = ArrayList<Pair<ClientAppSession, String>>()
    val inProgress = ArrayList<Boolean>()
    GenericAuthProvider.EP_NAME.register(object : GenericAuthProvider {
      override val id = "test-provider"
      override suspend fun getAuthData(session: ClientAppSession, request: String): String {
        asked.add(session to request)
        inProgress.add(FrontendGenericAuthListener.isAuthInProgress())
        return "token for $request"
      }
    })
    FrontendTestSession().use { session ->
      // the backend creates its auth model and asks for auth data
      val call = session.protocol.authModel.getAuthData
      val answer = runBlocking { call.startSuspending(AuthModelRequest("test-provider", "scope=repo")) }
      // Unknown provider id: the answer carries null, and the asked list must still hold only the
      // first request.
      val unknown = runBlocking { call.startSuspending(AuthModelRequest("no-such-provider", "scope=repo")) }

      assertEquals(AuthModelResponse("token for scope=repo"), answer)
      assertEquals(listOf(session.appSession to "scope=repo"), asked)
      assertEquals(AuthModelResponse(null), unknown)
      // an auth is in progress while the provider is asked, and no longer once it has answered
      assertEquals(listOf(true), inProgress)
      assertFalse(FrontendGenericAuthListener.isAuthInProgress())
    }
  }
}
