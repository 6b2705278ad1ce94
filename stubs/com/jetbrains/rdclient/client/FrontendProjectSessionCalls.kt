// Stand-in for the rd client's getProtocolModel() as called in function form (the same accessor as the property).
@file:JvmName("FrontendProjectSessionCallsKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.framework.Protocol

fun ClientProjectSession.getProtocolModel(): Protocol = protocolModel
