// Stand-in for the rd client's IdeBackend: the backend a project is joined to, reached through the protocol of the project's client session.
package com.jetbrains.rdclient.services

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.toolWindowModel
import com.jetbrains.rdclient.client.ClientAppSessionImpl
import com.jetbrains.rdclient.client.ClientProjectSessionImpl

class IdeBackend private constructor(private val project: Project) {
  val protocol: Protocol
    get() {
      val session = project.service<ClientSessionsManager>().getSessions().filterIsInstance<ClientProjectSessionImpl>().firstOrNull()
                    ?: throw IllegalStateException("The project ${project.name} is not joined to a backend")
      return (session.appSession as ClientAppSessionImpl).protocol
    }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): IdeBackend = IdeBackend(project)
  }

  val toolWindowModel: com.jetbrains.rd.ide.model.ToolWindowModel
    get() = protocol.toolWindowModel
}
