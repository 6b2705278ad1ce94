package com.jetbrains.thinclient.sshAgentProxy

import com.jetbrains.thinclient.PlatformFrontendSplitBundle

/** How long the user's answer in the consent dialog holds: for this one request, or for the rest of the session. */
enum class ProvideAccessType(private val textKey: String) {
  AllowForThisRequest("ssh.agent.forwarding.access.this.request"),
  AllowForSession("ssh.agent.forwarding.access.session");

  override fun toString(): String = PlatformFrontendSplitBundle.message(textKey)
}
