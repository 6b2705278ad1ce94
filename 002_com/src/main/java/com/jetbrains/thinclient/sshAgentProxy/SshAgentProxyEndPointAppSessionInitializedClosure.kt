package com.jetbrains.thinclient.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshAgentProxyModel

/** Keeps the backend's view of the forwarding switch in step with the client's setting. */
internal class SshAgentProxyEndPointAppSessionInitializedClosure(private val model: SshAgentProxyModel) : SshAgentForwardingSettingsListener {
  override fun forwardingEnabledChanged(enabled: Boolean) {
    model.enabled.set(enabled)
  }
}
