package com.jetbrains.thinclient.connect

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * The IDE-level view of a connection's protocol: the protocol and the application session it serves, by name.
 */
internal class IdeaProtocol(val lifetime: Lifetime, val appSession: ClientAppSession, val protocol: Protocol, val name: String) {
  override fun toString(): String = "IdeaProtocol($name)"
}
