/*
 * Completes whatever promise it is given with the run content descriptor captured at construction.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import org.jetbrains.concurrency.AsyncPromise

internal class ThinClientDebugRunnerExecuteClosure3x1(
  private val runContentDescriptor: RunContentDescriptor,
) : (AsyncPromise<RunContentDescriptor>) -> Unit {
  override fun invoke(promise: AsyncPromise<RunContentDescriptor>) {
    promise.setResult(runContentDescriptor)
  }
}
