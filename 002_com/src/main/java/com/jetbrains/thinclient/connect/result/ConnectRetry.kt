package com.jetbrains.thinclient.connect.result

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connect.ConnectRetryLambda
import com.jetbrains.thinclient.connect.ConnectionFlow
import com.jetbrains.thinclient.connect.ConnectionInfo
import com.jetbrains.thinclient.connect.ConnectionState
import com.jetbrains.thinclient.connect.ErrorCode
import com.jetbrains.thinclient.connect.errors.RemoteDevFailure
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.link.LinkConnectionLoop

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The link leads to a backend: [proceed] connects, reconnects as the connection settings say and ends the client's
 * connection with its termination reason, or hands the link to the running link loop; [connect] (the link loop)
 * connects to the link its settings hold, again whenever that changes, and hands a failure on to its caller.
 */
internal class ConnectRetry(private val arguments: ConnectionFlowArguments) : ConnectionStep, ConnectionResultFlow {
  private val info = ConnectionInfo(arguments.link)

  override val name: String = "connect to " + info.target()

  override suspend fun proceed() {
    // a link loop runs (the client has a gateway link): the connection is the loop's, which moves and ends it
    LinkConnectionLoop.running?.let { return it.follow(arguments.link) }
    try {
      connectTo(info)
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
  }

  override suspend fun connect(settings: StateFlow<ConnectionState>) {
    settings.collectLatest { connectTo(it) }
  }

  private suspend fun connectTo(target: ConnectionInfo) {
    val lifetime = LifetimeDefinition()
    try {
      coroutineScope {
        ConnectRetryLambda(target, ConnectionProgressWindow(), SecureWirePinHandler(target.parameter("pin"))) {
          logger.info("Connected to " + target.target() + " as " + arguments.userName)
          awaitCancellation()
        }.invoke(this, lifetime)
      }
    }
    finally {
      lifetime.terminate()
    }
  }

  companion object {
    private val logger = Logger.getInstance(ConnectionFlow::class.java)
  }
}
