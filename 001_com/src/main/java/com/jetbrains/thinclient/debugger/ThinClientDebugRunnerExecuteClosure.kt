/*
 * Reacts to the outcome of a start command: when the outcome reports failure, it passes
 * executeSetExecutionResult a block that calls setResult(null), then terminates the view lifetime.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import com.jetbrains.codeWithMe.model.StartCommandResult
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.jetbrains.concurrency.AsyncPromise

internal class ThinClientDebugRunnerExecuteClosure(
  private val viewLifetime: LifetimeDefinition,
  private val isLuxDebugger: Boolean,
  private val executeResult: AsyncPromise<RunContentDescriptor>,
  private val debuggerHost: ThinClientDebuggerHost,
  private val commandId: Int,
): (StartCommandResult) -> Unit {
  /**
   * A successful outcome does nothing here, so neither the result nor the view lifetime is touched
   * on that path.
   */
  override fun invoke(result: StartCommandResult) {
    // A command that failed to start finishes the execution with an empty result
    if (!result.success) {
      executeSetExecutionResult(isLuxDebugger, executeResult, debuggerHost, commandId, { setResult(null) })
      viewLifetime.terminate()
    }
  }
}
