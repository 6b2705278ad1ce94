/*
 * Runs a configuration by asking the backend, over the frontend protocol, to start a command, then
 * shows the debug session the backend opens for it. executeAsync picks a command id, parks its
 * promise in the debugger host's pendingExecutions, watches the model's sessions for that id and
 * sends startCommand. startDebugSession then builds an XDebugSessionImpl whose process is a
 * ThinClientDebugProcess and resolves the parked promise with a RunContentDescriptor. Lifetimes
 * nested in the host's lifetime bound all of these subscriptions.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.RunnerAndConfigurationSettings
import com.intellij.execution.ui.ConsoleView
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.runners.ProgramRunner
import com.intellij.openapi.project.Project
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.codeWithMe.model.StartCommandArgs
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import org.jetbrains.concurrency.AsyncPromise

/**
 * Runs and debugs the backend's run configurations: the backend starts the command, and the debug session it opens
 * for it is shown here with a [ThinClientDebugProcess]
 */
class ThinClientDebugRunner : ProgramRunner {
  override fun getRunnerId(): String = RUNNER_ID

  /**
   * Accepts any executor whenever settings are present, so null settings is the only case it
   * refuses.
   */
  override fun canRun(executorId: String, settings: RunnerAndConfigurationSettings?): Boolean = settings != null

  override fun execute(environment: ExecutionEnvironment) {
    // The promise is dropped here; callers that need the descriptor call executeAsync.
    executeAsync(environment)
  }

  fun executeAsync(environment: ExecutionEnvironment): AsyncPromise<RunContentDescriptor> {
    val project = environment.project
    val executeResult = AsyncPromise<RunContentDescriptor>()
    val debuggerHost = ThinClientDebuggerHost.getInstance(project)
    val protocol = getFrontendAppSessionOrNull()?.protocol
    // Without a frontend session there is no backend to ask, so the promise resolves at once with
    // null.
    if (protocol == null) {
      executeResult.setResult(null)
      return executeResult
    }
    val model = protocol.codeWithMeDebuggerModel
    val commandId = debuggerHost.nextCommandId()
    val viewLifetime = debuggerHost.lifetime.createNested()
    // The promise is stored before the subscription and the start request, so a session added for
    // this id finds its waiter.
    debuggerHost.pendingExecutions[commandId] = executeResult
    // Each added session is checked against this command's id; sessions of other commands are
    // ignored.
    model.sessions.adviseAddRemove(viewLifetime) { kind, id, sessionModel ->
      if (kind == AddRemove.Add && id == commandId) {
        startDebugSession(project, debuggerHost, sessionModel, viewLifetime)
      }
    }
    // A run without settings sends an empty configuration id.
    val configurationId = environment.runnerAndConfigurationSettings?.uniqueID ?: ""
    model.startCommand.start(viewLifetime, StartCommandArgs(commandId, configurationId, environment.executorId)).result.advise(viewLifetime) { result ->
      when (result) {
        is RdTaskResult.Success ->
          ThinClientDebugRunnerExecuteClosure(viewLifetime, false, executeResult, debuggerHost, commandId).invoke(result.value)
        is RdTaskResult.Fault ->
          ThinClientDebugRunnerExecuteClosure2(viewLifetime, false, executeResult, debuggerHost, commandId).invoke(result.error)
        is RdTaskResult.Cancelled, null -> {}
      }
    }
    return executeResult
  }

  // Opens the debug session the backend started for the command and hands its run content to the command's waiter
  private fun startDebugSession(project: Project, debuggerHost: ThinClientDebuggerHost, sessionModel: CodeWithMeDebuggerSessionModel, viewLifetime: Lifetime) {
    val sessionLifetime = viewLifetime.createNested()
    val session = XDebugSessionImpl(sessionModel.sessionName)
      .init(ThinClientDebugRunnerStartDebugSessionSessionClosure(sessionLifetime, sessionModel))
    val process = session.debugProcess as ThinClientDebugProcess
    val console = process.tryCreateDuplexConsoleView(NoConsole, NoConsole)
    val descriptor = RunContentDescriptor(console, sessionModel.sessionName)
    // The session's command id picks the waiting promise; if none is parked, the session is built
    // but no descriptor is handed out.
    val executeResult = debuggerHost.pendingExecutions[sessionModel.commandId] ?: return
    executeSetExecutionResult(false, executeResult, debuggerHost, sessionModel.commandId, ThinClientDebugRunnerExecuteClosure3x1(descriptor))
    // Only a view lifetime that is a LifetimeDefinition gets a hook on the session lifetime's
    // termination.
    if (viewLifetime is com.jetbrains.rd.util.lifetime.LifetimeDefinition) {
      sessionLifetime.onTermination(ThinClientDebugRunnerExecuteClosure3x2(viewLifetime))
    }
  }

  private object NoConsole : ConsoleView {
    override fun print(text: String) {}
  }

  companion object {
    const val RUNNER_ID = "ThinClientDebugRunner"
  }
}
