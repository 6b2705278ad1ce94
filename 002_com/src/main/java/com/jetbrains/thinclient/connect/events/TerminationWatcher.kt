package com.jetbrains.thinclient.connect.events

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.connect.ErrorCode
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.termination.TerminationCustomizerPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Runs the termination customizers (both extension points) for each client session: each waits for its termination
 * reason; the first action that comes is shown (its message), run, and ends the client's connection.
 */
internal class TerminationWatcher : ClientSessionListener {
  override fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
    // Undispatched: the customizers listen before the session goes on (the backend may end it at once).
    lifetime.launch(start = CoroutineStart.UNDISPATCHED) {
      val (message, runAfterTermination) = awaitTerminationAction()
      logger.info("Session terminated: $message")
      runAfterTermination()
      // After what the action has put on the UI thread, and once its dialogs are closed.
      ApplicationManager.getApplication().invokeLater({
        ConnectionManager.model.updateState(ConnectionStateKind.Terminated(ErrorCode.CLIENT_DISCONNECTED.exitCode(), message))
      }, ModalityState.nonModal())
    }
  }

  // The message and the after-action of the first customizer that answers.
  private suspend fun awaitTerminationAction(): Pair<String, suspend () -> Unit> = coroutineScope {
    val first = CompletableDeferred<Pair<String, suspend () -> Unit>>()
    for (customizer in ExtensionHolder.extensionPoint.extensionList) {
      launch(start = CoroutineStart.UNDISPATCHED) {
        customizerAction(customizer) { customizer.getTerminationActionSuspending()?.let { action -> action.message to suspend { action.runAfterTermination() } } }
          ?.let { first.complete(it) }
      }
    }
    for (customizer in TerminationCustomizerPoint.extensionPoint.extensionList) {
      launch(start = CoroutineStart.UNDISPATCHED) {
        customizerAction(customizer) { customizer.getTerminationActionSuspending()?.let { action -> action.message to suspend { action.runAfterTermination() } } }
          ?.let { first.complete(it) }
      }
    }
    first.await().also { currentCoroutineContext().cancelChildren() }
  }

  private suspend fun <T> customizerAction(customizer: Any, action: suspend () -> T?): T? =
    try {
      action()
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Exception) {
      logger.warn("Termination customizer ${customizer.javaClass.name} failed", e)
      null
    }

  companion object {
    private val logger = Logger.getInstance(TerminationWatcher::class.java)
  }
}
