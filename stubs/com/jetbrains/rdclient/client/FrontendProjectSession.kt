// Stand-in for the rd client's session accessors: a project's session of the protocol client, and the protocol on which its rd models hang.
@file:JvmName("FrontendProjectSessionKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol

val Project.frontendProjectSession: ClientProjectSession
  get() = service<ClientSessionsManager>().getSessions().filterIsInstance<ClientProjectSessionImpl>().firstOrNull { it.appSession is ClientAppSessionImpl }
          ?: throw IllegalStateException("$name has no session of the protocol client")

val ClientProjectSession.protocolModel: Protocol
  get() = (this as ClientProjectSessionImpl).appSession.protocol

@JvmName("frontendProjectSessionOf")
fun Project.getFrontendProjectSession(): ClientProjectSession = frontendProjectSession
