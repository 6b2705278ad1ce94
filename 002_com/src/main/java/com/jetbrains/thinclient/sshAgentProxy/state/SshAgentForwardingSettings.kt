package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.util.application
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/**
 * The SSH agent forwarding settings of the client: whether the backend may use the client's agent at all,
 * the consent dialog's last answer and the connection chosen for the current session.
 */
class SshAgentForwardingSettings {
  @Volatile
  var forwardingEnabled: Boolean = true
    set(value) {
      if (field == value) return
      field = value
      application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).forwardingEnabledChanged(value)
    }

  @Volatile
  var lastDialogAuthState: AuthDialogState? = null

  /** Chosen with "allow for this session"; asked again in a new session. */
  @Volatile
  var currentSessionParams: ConnectionParams? = null

  val connectionParams: ConnectionParams?
    get() = currentSessionParams

  companion object {
    @JvmStatic
    val instance: SshAgentForwardingSettings = SshAgentForwardingSettings()
  }
}
