// Stand-in for the rd client's ClientAppSession.protocol: the protocol that the client's application session runs over.
@file:JvmName("ClientAppSessionProtocolPropertyKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.Protocol

val ClientAppSession.protocol: Protocol
  get() = (this as ClientAppSessionImpl).protocol
