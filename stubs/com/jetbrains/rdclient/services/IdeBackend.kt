// Stand-in for the rd client's IdeBackend: the backend a project is joined to, reached through the protocol of the project's client session.
package com.jetbrains.rdclient.services

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.toolWindowModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel

class IdeBackend private constructor(private val project: Project) {
  val protocol: Protocol
    get() = project.frontendProjectSession.protocolModel

  companion object {
    @JvmStatic
    fun getInstance(project: Project): IdeBackend = IdeBackend(project)
  }

  val toolWindowModel: com.jetbrains.rd.ide.model.ToolWindowModel
    get() = protocol.toolWindowModel
}
