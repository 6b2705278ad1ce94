package com.jetbrains.thinclient.debugger.breakpoint

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.codeWithMe.model.LineBreakpointRequest
import com.jetbrains.codeWithMe.model.LineBreakpointTypeModel
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientBreakpointHostTest {
  @Test
  fun `the backend's line breakpoint types are synced into the project and its requests put and take away line breakpoints`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val projectSession = createDefaultProjectSession(session.appSession)
      val project = projectSession.project
      project.service<ClientSessionsManager>().registerSession(session.lifetime.createNestedDisposable(), projectSession)
      val model = session.protocol.codeWithMeDebuggerModel
      model.lineBreakpointTypes["java-line"] = LineBreakpointTypeModel("java-line", "Java Line Breakpoints")
      runBlocking { withTimeout(5_000) { ProjectManagerEx.getInstanceEx().openProject(project).join() } }
      val host = project.service<ThinClientBreakpointHost>()
      model.lineBreakpointTypes["kotlin-line"] = LineBreakpointTypeModel("kotlin-line", "Kotlin Line Breakpoints")
      assertEquals(setOf("java-line", "kotlin-line"), host.breakpointTypes.keys)

      model.lineBreakpointRequests.fire(LineBreakpointRequest("java-line", "/demo/Main.java", 4, false))
      model.lineBreakpointRequests.fire(LineBreakpointRequest("kotlin-line", "/demo/Util.kt", 9, false))
      model.lineBreakpointRequests.fire(LineBreakpointRequest("js-line", "/demo/app.js", 1, false))
      model.lineBreakpointRequests.fire(LineBreakpointRequest("java-line", "/demo/Main.java", 4, true))
      assertEquals(listOf("/demo/Util.kt:9"), host.lineBreakpoints.map { "${it.filePath}:${it.line}" })

      model.lineBreakpointTypes.remove("kotlin-line")
      assertEquals(setOf("java-line"), host.breakpointTypes.keys)
      assertEquals(emptySet<LineBreakpointRequest>(), host.lineBreakpoints)
      ProjectManagerEx.getInstanceEx().closeProject(project)
    }
  }
}
