// Stand-in for the rd client's ClientAppSession.protocol: the protocol of a protocol client's session, on which its rd models hang.
@file:JvmName("AppSessionProtocolKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.Protocol

val ClientAppSession.protocol: Protocol
  get() = (this as? ClientAppSessionImpl)?.protocol ?: throw IllegalStateException("$this has no protocol")
