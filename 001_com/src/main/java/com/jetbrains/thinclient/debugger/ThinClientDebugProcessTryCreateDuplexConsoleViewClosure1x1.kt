/*
 * Listener that copies the session model's primary-console flag into a duplex console view.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.execution.ui.ConsoleView
import com.jetbrains.rd.framework.base.RdReactiveBase

internal class ThinClientDebugProcessTryCreateDuplexConsoleViewClosure1x1(
  private val debugProcess: ThinClientDebugProcess,
  private val duplexView: DuplexConsoleView<ConsoleView, ConsoleView>,
) : (Boolean) -> Unit {
  override fun invoke(primary: Boolean) {
    // Ignore values that were set from this side
    if ((debugProcess.sessionModel.duplexEnabledPrimary as RdReactiveBase).isLocalChange) return
    // Only remote changes reach here, and the flag is passed on unchanged.
    duplexView.enableConsole(primary)
  }
}
