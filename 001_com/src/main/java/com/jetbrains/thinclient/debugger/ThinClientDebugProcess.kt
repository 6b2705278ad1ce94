package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.execution.ui.ConsoleView
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * The client's side of a debug session that runs on the backend: follows the backend's session model
 * (pause support, changed frames, which console of the duplex view is shown)
 */
class ThinClientDebugProcess(
  session: XDebugSession,
  val sessionLifetime: Lifetime,
  val sessionModel: CodeWithMeDebuggerSessionModel,
) : XDebugProcess(session) {
  init {
    syncActions()
  }

  private fun syncActions() {
    val sessionImpl = session as? XDebugSessionImpl ?: return
    sessionModel.pauseActionSupported.advise(sessionLifetime, ThinClientDebugProcessSyncActionsClosure(sessionImpl))
    sessionModel.framesChanged.advise(sessionLifetime, ThinClientDebugProcessSyncActionsClosure2(sessionImpl))
  }

  // A duplex console whose shown console follows the backend's choice
  fun tryCreateDuplexConsoleView(primary: ConsoleView, secondary: ConsoleView): DuplexConsoleView<ConsoleView, ConsoleView> {
    val duplexView = DuplexConsoleView(primary, secondary)
    sessionModel.duplexEnabledPrimary.advise(sessionLifetime, ThinClientDebugProcessTryCreateDuplexConsoleViewClosure1x1(this, duplexView))
    return duplexView
  }
}
