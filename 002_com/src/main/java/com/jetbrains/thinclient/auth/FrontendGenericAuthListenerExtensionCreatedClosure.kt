package com.jetbrains.thinclient.auth

import com.intellij.auth.GenericAuthService
import com.intellij.ide.async.W
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.AuthModelResponse
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Acts as a suspend function that answers an auth request for its session with the session's auth
 * data, marking the frontend listener as busy during the lookup.
 */
internal class FrontendGenericAuthListenerExtensionCreatedClosure(private val session: ClientAppSession) :
  suspend (Lifetime, AuthModelRequest) -> AuthModelResponse {

  /**
   * Answers an authentication request with the auth data that GenericAuthService provides for the session.
   */
  override suspend operator fun invoke(lifetime: Lifetime, request: AuthModelRequest): AuthModelResponse {
    // Saved so the flag is put back to its earlier value rather than cleared, keeping an outer
    // auth marked.
    val wasAuthAlreadyInProgress = FrontendGenericAuthListener.isAuthInProgress()
    FrontendGenericAuthListener.setAuthInProgress(true)
    val authService = GenericAuthService.getInstance(session)
    val authData = authService.getAuthData(request.providerId, request.request)

    val authResponse = AuthModelResponse(authData)

    // The flag is restored only when W.t() returns zero; otherwise it stays true after returning.
    if (W.t() == 0) {
      FrontendGenericAuthListener.setAuthInProgress(wasAuthAlreadyInProgress)
    }

    return authResponse
  }
}
