package com.jetbrains.thinclient.connect

import com.jetbrains.thinclient.connect.result.ConnectRetry
import com.jetbrains.thinclient.connect.result.ConnectionStep
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/**
 * From the join link to the connection with the backend: [connect] examines the link; the step it returns connects,
 * reconnects as the connection settings say and ends the client's connection with its termination reason
 * ([ConnectRetry]).
 */
internal class ConnectionFlow {
  fun connect(arguments: ConnectionFlowArguments): ConnectionStep = ConnectRetry(arguments)

  companion object {
    val instance: ConnectionFlow = ConnectionFlow()

    fun connect(arguments: ConnectionFlowArguments): ConnectionStep = instance.connect(arguments)
  }
}
