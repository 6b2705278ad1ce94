package com.jetbrains.thinclient

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.client.isConnected
import com.jetbrains.thinclient.connect.ConnectionFlow
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * For tests: the program's application with a client connected to an in-process backend stand-in through the
 * program's own connection flow, which opens the backend's [project]. [close] cancels the flow (the connection never
 * reaches Terminated in-process) and waits until the project has closed.
 */
internal class ConnectedClient(val backend: BackendStandIn = BackendStandIn().start()) : AutoCloseable {
  private val scope = CoroutineScope(Dispatchers.Default)

  init {
    loadDescriptors()
    scope.launch { ConnectionFlow.instance.connect(ConnectionFlowArguments("guest", URI("tcp://127.0.0.1:${backend.port}"))).proceed() }
    waitFor(5_000) { isConnected() }
  }

  val protocol: Protocol get() = frontendAppSessionOrNull!!.getProtocol()
  val project: Project get() = ProjectManager.getInstance().openProjects.single()

  private fun isConnected(): Boolean =
    backend.acceptedClients.size == 1 && ConnectionManager.model.connection().state().current() == ConnectionStateKind.Connected &&
    ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication()).isConnected.value

  override fun close() {
    scope.cancel()
    backend.stop()
    waitFor { ProjectManager.getInstance().openProjects.isEmpty() }
  }
}
