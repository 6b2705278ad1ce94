package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rdclient.client.ClientAppSessionImpl
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Opens the client's unattended-host session when the backend creates its unattended-host control model, and drops it when it ends. */
class ThinClientUnattendedHostControlHost : ProtocolExtListener<CodeWithMeUnattendedHostControlModel>(CodeWithMeUnattendedHostControlModel::class.java) {
  val sessionProperty: Property<UnattendedHostSession?> = Property(null)

  /** The session as a flow, for coroutines that wait for it. */
  val sessionFlow: StateFlow<UnattendedHostSession?> = MutableStateFlow<UnattendedHostSession?>(null).also { flow ->
    sessionProperty.advise(Lifetime.Eternal) { flow.value = it }
  }

  override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: CodeWithMeUnattendedHostControlModel) {
    val session = application.service<ClientSessionsManager>().getSessions()
                    .filterIsInstance<ClientAppSessionImpl>().firstOrNull { it.protocol == protocol } ?: return
    ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure(this, lifetime, model, session).invoke()
    lifetime.onTermination(ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure2(this))
  }

  companion object {
    /** The registered instance (a protocol extension listener of the descriptor). */
    fun getInstance(): ThinClientUnattendedHostControlHost =
      ProtocolExtListener.EP_NAME.extensionList.filterIsInstance<ThinClientUnattendedHostControlHost>().single()
  }
}
