// Stand-in for the rd client's getProtocol: the protocol of a client application session.
@file:JvmName("ClientAppSessionProtocolKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.Protocol

fun ClientAppSession.getProtocol(): Protocol =
  (this as? ClientAppSessionImpl)?.protocol ?: throw IllegalStateException("$this has no protocol")
