/*
 * Starts a thin-client debug process for a debugger session, sharing one lifetime and session
 * model, and stops the session when that lifetime terminates.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugProcessStarter
import com.intellij.xdebugger.XDebugSession
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.rd.util.lifetime.Lifetime

class ThinClientDebugRunnerStartDebugSessionSessionClosure internal constructor(
  private val sessionLifetime: Lifetime,
  private val sessionModel: CodeWithMeDebuggerSessionModel,
) : XDebugProcessStarter() {
  override fun start(session: XDebugSession): XDebugProcess {
    // Stop the debug session once the session lifetime terminates
    sessionLifetime.onTerminationIfAlive { session.stop() }
    // The process gets the same lifetime as the stop hook above, so both end together.
    return ThinClientDebugProcess(session, sessionLifetime, sessionModel)
  }
}
