/*
 * Reacts to a throwable from a start command: it passes executeSetExecutionResult a block that
 * calls setError with a reason string, then terminates the view lifetime.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.RdFault
import org.jetbrains.concurrency.AsyncPromise

internal class ThinClientDebugRunnerExecuteClosure2(
  private val viewLifetime: LifetimeDefinition,
  private val isLuxDebugger: Boolean,
  private val executeResult: AsyncPromise<RunContentDescriptor>,
  private val debuggerHost: ThinClientDebuggerHost,
  private val commandId: Int,
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    executeSetExecutionResult(isLuxDebugger, executeResult, debuggerHost, commandId, {
      val cause = it
      // Only an RdFault supplies a reasonMessage; any other throwable goes straight to its own
      // message.
      val fault = if (cause is RdFault) {
        cause
      } else {
        null
      }
      // Prefer the remote fault's reason, then the local message
      val reason = fault?.reasonMessage ?: cause.message ?: ""
      // If neither source has text, for example an exception with a null message, the reason is
      // the empty string, so setError always gets a non-null value.
      setError(reason)
    })
    // The view lifetime ends on every call, after the error block has been handed over.
    viewLifetime.terminate()
  }
}
