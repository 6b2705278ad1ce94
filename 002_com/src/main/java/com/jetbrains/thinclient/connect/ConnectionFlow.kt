package com.jetbrains.thinclient.connect

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connect.errors.RemoteDevFailure
import com.jetbrains.thinclient.connect.result.ConnectionStep
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.ConnectionFlowArguments

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

/**
 * From the join link to the connection with the backend: [connect] examines the link, the step it returns connects,
 * reconnects as the connection settings say and ends the client's connection with its termination reason.
 */
internal class ConnectionFlow {
  fun connect(arguments: ConnectionFlowArguments): ConnectionStep = Connect(arguments, ConnectionInfo(arguments.link))

  private class Connect(private val arguments: ConnectionFlowArguments, private val info: ConnectionInfo) : ConnectionStep {
    override val name: String = "connect to " + info.target()

    override suspend fun proceed() {
      val lifetime = LifetimeDefinition()
      try {
        coroutineScope {
          ConnectRetryLambda(info, ConnectionProgressWindow(), SecureWirePinHandler(info.parameter("pin"))) {
            logger.info("Connected to " + info.target() + " as " + arguments.userName)
            awaitCancellation()
          }.invoke(this, lifetime)
        }
      }
      catch (e: RemoteDevFailure) {
        logger.warn("Connection to " + info.target() + " ended: " + e.message)
        ConnectionManager.model.updateState(ConnectionStateKind.Terminated(e.errorCode.exitCode(), e.getBundleMessage()))
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (e: Exception) {
        logger.error("Connection to " + info.target() + " failed", e)
        ConnectionManager.model.updateState(ConnectionStateKind.Terminated(ErrorCode.UNEXPECTED_ERROR.exitCode(), e.message))
      }
      finally {
        lifetime.terminate()
      }
    }
  }

  companion object {
    val instance: ConnectionFlow = ConnectionFlow()

    private val logger = Logger.getInstance(ConnectionFlow::class.java)
  }
}
