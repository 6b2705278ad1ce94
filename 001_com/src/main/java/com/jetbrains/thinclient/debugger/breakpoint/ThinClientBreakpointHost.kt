package com.jetbrains.thinclient.debugger.breakpoint

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerModel
import com.jetbrains.codeWithMe.model.LineBreakpointRequest
import com.jetbrains.codeWithMe.model.LineBreakpointTypeModel
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

/**
 * The project's line breakpoints as the backend's debuggers see them: the line breakpoint types that the backend offers
 * are mirrored into the client, and the backend's requests to put or take away a line breakpoint are carried out on them
 */
class ThinClientBreakpointHost(val project: Project) {
  private lateinit var lifetime: Lifetime
  private lateinit var model: CodeWithMeDebuggerModel

  // type id -> the backend's line breakpoint type
  val breakpointTypes: MutableMap<String, LineBreakpointTypeModel> = ConcurrentHashMap()

  // the line breakpoints put by the backend's requests (a request's remove flag cleared)
  val lineBreakpoints: MutableSet<LineBreakpointRequest> = ConcurrentHashMap.newKeySet()

  fun bindWithModel() {
    model = project.getFrontendProjectSession().protocolModel.codeWithMeDebuggerModel
  }

  fun syncBreakpointTypes() {
    model.lineBreakpointTypes.adviseAddRemove(lifetime) { kind, id, type ->
      when (kind) {
        AddRemove.Add -> breakpointTypes[id] = type
        AddRemove.Remove -> {
          breakpointTypes.remove(id)
          lineBreakpoints.removeIf { it.typeId == id }
        }
      }
    }
  }

  fun listenBreakpointRequests() {
    model.lineBreakpointRequests.advise(lifetime) { request ->
      if (request.typeId !in breakpointTypes) {
        logger.warn("Line breakpoint of an unknown type requested: $request")
        return@advise
      }
      val breakpoint = request.copy(remove = false)
      if (request.remove) lineBreakpoints.remove(breakpoint) else lineBreakpoints.add(breakpoint)
    }
  }

  companion object {
    private val logger = Logger.getInstance(ThinClientBreakpointHost::class.java)

    @JvmStatic
    fun lineBreakpointTypes(): Array<ThinClientLineBreakpointType>? = ThinClientLineBreakpointType.getInstances()
  }

  /** Binds the project's host (a project service) to the backend's debugger model once the project has opened */
  class StartupActivity : ProjectActivity {
    override suspend fun execute(project: Project) {
      val protocol = getFrontendAppSessionOrNull()?.protocol ?: return
      val host = project.service<ThinClientBreakpointHost>()
      host.lifetime = protocol.lifetime.createNested()
      coroutineScope { ThinClientBreakpointHostClosure(project, host).invoke(this) }
    }
  }
}
