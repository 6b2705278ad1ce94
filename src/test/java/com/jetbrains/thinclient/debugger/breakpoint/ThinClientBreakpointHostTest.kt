/*
 * Checks that ThinClientBreakpointHost mirrors the backend's line breakpoint types and applies its
 * requests. Types arrive and leave through the model's map. Each request carries a type, a path, a
 * line and a final flag, which is true on the request that takes a breakpoint away. A request for
 * a type the host does not hold, such as js-line, is ignored, and removing a type also drops the
 * breakpoints of that type.
 */
package com.jetbrains.thinclient.debugger.breakpoint

import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.LineBreakpointRequest
import com.jetbrains.codeWithMe.model.LineBreakpointTypeModel
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientBreakpointHostTest {
  @Test
  fun `the backend's line breakpoint types are synced into the project and its requests put and take away line breakpoints`() {
    ConnectedClient().use { client ->
      val model = client.protocol.codeWithMeDebuggerModel
      model.lineBreakpointTypes["java-line"] = LineBreakpointTypeModel("java-line", "Java Line Breakpoints")
      val host = client.project.service<ThinClientBreakpointHost>()
      // Only the first type is awaited; the second must then appear at once, because the host is
      // already following the map.
      waitFor { "java-line" in host.breakpointTypes }
      model.lineBreakpointTypes["kotlin-line"] = LineBreakpointTypeModel("kotlin-line", "Kotlin Line Breakpoints")
      assertEquals(setOf("java-line", "kotlin-line"), host.breakpointTypes.keys)

      model.lineBreakpointRequests.fire(LineBreakpointRequest("java-line", "/demo/Main.java", 4, false))
      model.lineBreakpointRequests.fire(LineBreakpointRequest("kotlin-line", "/demo/Util.kt", 9, false))
      model.lineBreakpointRequests.fire(LineBreakpointRequest("js-line", "/demo/app.js", 1, false))
      // Same type, file and line as the first request but with the flag true, so it takes that
      // breakpoint away again and leaves only Util.kt:9.
      model.lineBreakpointRequests.fire(LineBreakpointRequest("java-line", "/demo/Main.java", 4, true))
      assertEquals(listOf("/demo/Util.kt:9"), host.lineBreakpoints.map { "${it.filePath}:${it.line}" })

      model.lineBreakpointTypes.remove("kotlin-line")
      assertEquals(setOf("java-line"), host.breakpointTypes.keys)
      assertEquals(emptySet<LineBreakpointRequest>(), host.lineBreakpoints)
    }
  }
}
