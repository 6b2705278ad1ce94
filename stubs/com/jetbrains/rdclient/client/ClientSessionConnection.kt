// Stand-in for the rd client's isConnected: whether a client session's protocol wire is connected (the local session never is).
@file:JvmName("ClientSessionConnectionKt")

package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

val ClientAppSession.isConnected: IPropertyView<Boolean>
  get() = (this as? ClientAppSessionImpl)?.protocol?.wire?.connected ?: Property(false)
