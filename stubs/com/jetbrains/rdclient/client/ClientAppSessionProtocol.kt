// Stand-in for the rd client's getProtocol: the protocol of a client application session, in function form (the property `protocol`).
@file:JvmName("ClientAppSessionProtocolKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.Protocol

fun ClientAppSession.getProtocol(): Protocol = protocol
