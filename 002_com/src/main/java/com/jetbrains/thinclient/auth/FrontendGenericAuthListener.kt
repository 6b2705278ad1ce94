/*
 * Once the backend's auth model appears on a protocol, the client app session on that same
 * protocol answers its getAuthData calls through a suspending handler. A volatile companion flag
 * lets other code mark an auth as running.
 */
package com.jetbrains.thinclient.auth

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.AuthModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.ClientAppSessionImpl
import com.jetbrains.rdclient.protocol.ProtocolExtListener

/** Answers the backend's auth requests with the auth data of the client's session once the backend creates its auth model. */
class FrontendGenericAuthListener : ProtocolExtListener<AuthModel>(AuthModel::class.java) {
  override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: AuthModel) {
    // With no app session on this protocol, getAuthData gets no handler.
    val session = application.service<ClientSessionsManager>().getSessions()
                    .filterIsInstance<ClientAppSessionImpl>().firstOrNull { it.protocol == protocol } ?: return
    model.getAuthData.setSuspend(FrontendGenericAuthListenerExtensionCreatedClosure(session))
  }

  companion object {
    /**
     * Volatile, so a value set on one thread is seen on others.
     */
    @Volatile
    private var authInProgress = false

    fun isAuthInProgress(): Boolean = authInProgress

    fun setAuthInProgress(value: Boolean) {
      authInProgress = value
    }
  }
}
