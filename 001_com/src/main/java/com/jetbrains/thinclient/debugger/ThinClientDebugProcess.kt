package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.execution.ui.ConsoleView
import com.intellij.openapi.editor.Editor
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XExpression
import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.intellij.xdebugger.impl.XSourcePositionImpl
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.document.getTextControlId
import javax.swing.Icon

/**
 * The client's side of a debug session that runs on the backend: follows the backend's session model
 * (pause support, changed frames, which console of the duplex view is shown) and asks it for the values of expressions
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

  // Expressions are evaluated by the backend in the session's current frame; the value is the backend's value model
  override fun getEvaluator(): XDebuggerEvaluator = object : XDebuggerEvaluator() {
    override fun evaluate(expression: XExpression, callback: XEvaluationCallback, expressionPosition: XSourcePosition?) {
      sessionModel.evaluate.start(sessionLifetime, expression.expression).result.advise(sessionLifetime) { result ->
        when (result) {
          is RdTaskResult.Success -> callback.evaluated(ThinClientNamedValue(result.value, sessionLifetime))
          is RdTaskResult.Fault -> callback.errorOccurred(result.error.message ?: "")
          is RdTaskResult.Cancelled, null -> {}
        }
      }
    }
  }

  // The line breakpoints that the backend offers at the line of the editor, known to the backend by its text control id
  override fun getLineBreakpointIcons(editor: Editor, position: XSourcePositionImpl): List<Icon> {
    val textControlId = editor.getTextControlId() ?: return emptyList()
    return ThinClientBreakpointIconProvider(session.project).getIcons(textControlId, position)
  }

  // A duplex console whose shown console follows the backend's choice
  fun tryCreateDuplexConsoleView(primary: ConsoleView, secondary: ConsoleView): DuplexConsoleView<ConsoleView, ConsoleView> {
    val duplexView = DuplexConsoleView(primary, secondary)
    sessionModel.duplexEnabledPrimary.advise(sessionLifetime, ThinClientDebugProcessTryCreateDuplexConsoleViewClosure1x1(this, duplexView))
    return duplexView
  }
}
