package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connect.ConnectionState
import com.jetbrains.thinclient.connect.ErrorCode
import com.jetbrains.thinclient.connect.errors.ConnectionRejectedException
import com.jetbrains.thinclient.connect.errors.RemoteDevFailure
import com.jetbrains.thinclient.connect.errors.ThinClientException
import com.jetbrains.thinclient.connect.result.ConnectRetry
import com.jetbrains.thinclient.connect.result.ConnectionResultFlow
import com.jetbrains.thinclient.connect.setup.ClientServices
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Serves the links that reach the running client: a [NewConnection] starts a connection flow for its link, or moves
 * the running connection to it; [Disconnect] ends the running connection. [runConnectionTrackerLoop] runs until the
 * loop is terminated (a link that cannot be served, or a failure the user has been shown).
 */
internal class LinkConnectionLoop(val userName: String) {
  private val events = Channel<LinkLoopEvent>(Channel.UNLIMITED)
  private val terminated = CompletableDeferred<Unit>()

  object Disconnect : LinkLoopEvent

  class NewConnection(val url: URI) : LinkLoopEvent

  /** A running connection: the settings it follows and its job. */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionState>, val job: Job)

  fun newConnection(url: URI) {
    events.trySend(NewConnection(url))
  }

  fun disconnect() {
    events.trySend(Disconnect)
  }

  suspend fun runConnectionTrackerLoop() {
    running = this
    try {
      coroutineScope {
        val lastConnection = Ref.ObjectRef<ConnectionProcess?>()
        val lastLink = Ref.ObjectRef<URI?>()
        val tracker = launch { events.receiveAsFlow().collect(RunConnectionTrackerLoopCollector(lastConnection, lastLink, this@LinkConnectionLoop, this)) }
        terminated.await()
        tracker.cancel()
        lastConnection.element?.job?.cancel()
      }
    }
    finally {
      running = null
    }
  }

  /** Hands [url] to the loop as its connection (the starter's, under a gateway link) and suspends until the loop ends. */
  suspend fun follow(url: URI) {
    newConnection(url)
    terminated.await()
  }

  fun terminate() {
    logger.info("Link connection loop terminated")
    terminated.complete(Unit)
  }

  suspend fun watchConnectionStatus(urlFlow: MutableStateFlow<ConnectionState>, connection: ConnectRetry) {
    coroutineScope {
      LinkConnectionLoopRunConnectionTrackerLoopClosure2x1(this@LinkConnectionLoop, urlFlow, connection).invoke(this)
    }
  }

  suspend fun runConnectionLoop(settingsFlow: MutableStateFlow<ConnectionState>, connectionFlow: ConnectionResultFlow) {
    try {
      connectionFlow.connect(settingsFlow)
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      handleConnectionFailure(e)
    }
  }

  private suspend fun handleConnectionFailure(e: Throwable) {
    logger.warn("Connection failed: " + e.message)
    coroutineScope {
      when {
        e is ConnectionRejectedException -> LinkConnectionLoopHandleConnectionFailureClosure2(this@LinkConnectionLoop).invoke(this)
        e is ThinClientException -> LinkConnectionLoopHandleConnectionFailureClosure3(e, this@LinkConnectionLoop).invoke(this)
        LinkConnectionUtil.isUnableToConnectError(e) -> {
          val failure = e as RemoteDevFailure
          ClientServices.connection.updateState(ConnectionStateKind.Terminated(failure.errorCode.exitCode(), failure.getBundleMessage()))
        }
        else -> LinkConnectionUtil.reportUnexpectedError(e.message ?: ErrorCode.UNEXPECTED_ERROR.name)
      }
    }
  }

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)

    // The loop that runs, if any: it serves the client's connection.
    @Volatile
    var running: LinkConnectionLoop? = null
      private set

    // A loop is running: its connections are followed.
    fun isEnabled(): Boolean = running != null

    // No loop runs: failures are not its to report.
    fun isSkipped(): Boolean = running == null
  }
}
