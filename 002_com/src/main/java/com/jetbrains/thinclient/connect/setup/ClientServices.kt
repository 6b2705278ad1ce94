package com.jetbrains.thinclient.connect.setup

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connect.state.ConnectionManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.net.URI

// The client's services around its connection: sets the state of the client's connection.
internal class ClientServices private constructor() {
  fun setConnectionState(state: ConnectionStateKind) {
    ConnectionManager.model.updateState(state)
  }

  // The link the client connects with, before its connection flow starts.
  fun prepare(link: URI) {
    ConnectionManager.model.setLink(link)
  }

  // The client's application session (the frontend's once it is connected).
  fun session(): Deferred<ClientAppSession> = CompletableDeferred(ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication()))

  companion object {
    @JvmField
    val instance: ClientServices = ClientServices()

    fun getInstance(): ClientServices = instance

    // The client's connection and its state.
    val connection: ConnectionManager.ConnectionModel
      get() = ConnectionManager.model
  }
}
