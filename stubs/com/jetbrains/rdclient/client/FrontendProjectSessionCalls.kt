// Stand-in for the rd client's getFrontendProjectSession() / getProtocolModel() as called in function form (the same accessors as the properties).
@file:JvmName("FrontendProjectSessionCallsKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol

fun Project.getFrontendProjectSession(): ClientProjectSession = frontendProjectSession

fun ClientProjectSession.getProtocolModel(): Protocol = protocolModel
