package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.jetbrains.concurrency.AsyncPromise
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * A project's runs started on the backend: each command waits, by its id, for the run content the backend's session brings
 */
class ThinClientDebuggerHost private constructor(val project: Project) {
  val lifetime = LifetimeDefinition()
  private val commandIds = AtomicInteger()
  val pendingExecutions: MutableMap<Int, AsyncPromise<RunContentDescriptor>> = ConcurrentHashMap()

  fun nextCommandId(): Int = commandIds.incrementAndGet()

  companion object {
    private val hosts = WeakHashMap<Project, ThinClientDebuggerHost>()

    @JvmStatic
    fun getInstance(project: Project): ThinClientDebuggerHost = synchronized(hosts) {
      hosts.getOrPut(project) {
        ThinClientDebuggerHost(project).also { Disposer.register(project) { synchronized(hosts) { hosts.remove(project) } } }
      }
    }
  }
}

// Ends a command's wait and settles its execution result (a lux debugger's command is not waited for by id)
internal fun executeSetExecutionResult(
  isLuxDebugger: Boolean,
  executeResult: AsyncPromise<RunContentDescriptor>,
  debuggerHost: ThinClientDebuggerHost,
  commandId: Int,
  setResult: AsyncPromise<RunContentDescriptor>.() -> Unit,
) {
  if (!isLuxDebugger) debuggerHost.pendingExecutions.remove(commandId)
  if (!executeResult.isDone) executeResult.setResult()
}
