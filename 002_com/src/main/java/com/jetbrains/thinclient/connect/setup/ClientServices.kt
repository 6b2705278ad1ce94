package com.jetbrains.thinclient.connect.setup

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connect.state.ConnectionManager

// The client's services around its connection: sets the state of the client's connection.
internal class ClientServices private constructor() {
  fun setConnectionState(state: ConnectionStateKind) {
    ConnectionManager.model.updateState(state)
  }

  companion object {
    val instance: ClientServices = ClientServices()
  }
}
