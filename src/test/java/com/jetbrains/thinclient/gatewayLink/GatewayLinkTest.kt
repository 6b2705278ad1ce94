/*
 * Starts the thin client as a separate JVM linked to a backend and a gateway whose only message on
 * connect is a restart command. The client must answer with a compact restarting reply, exit with
 * code 0 within 60 seconds, and log both the gateway URI and the restart request.
 */
package com.jetbrains.thinclient.gatewayLink

import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.gateway.GatewayStandIn
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** `Main thinClient <link> --gatewayLink=<ws URI>`: the client opens the gateway's web-socket link and restarts when the gateway asks. */
class GatewayLinkTest {
  @Test
  fun `the client answers the gateway's link and restarts on its command`() {
    val backend = BackendStandIn().start()
    // The list returned when the client connects is what the gateway sends it, here just the
    // restart command.
    val gateway = GatewayStandIn(onClientConnected = { listOf("""{"type": "restart"}""") }).start()
    val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
                                 "com.intellij.idea.Main", "thinClient", "tcp://127.0.0.1:${backend.port}", "--gatewayLink=${gateway.uri}")
      .redirectErrorStream(true).start()
    val output = StringBuffer()
    // A daemon thread drains the merged output into a buffer, so the child cannot block on a full
    // pipe and each assertion can print what it logged.
    thread(isDaemon = true) { process.inputStream.bufferedReader().forEachLine { output.appendLine(it) } }
    try {
      // waitFor returns false if the process is still running after 60 seconds.
      assertTrue(process.waitFor(60, TimeUnit.SECONDS), "still running:\n$output")
      assertEquals(0, process.exitValue(), output.toString())
      // The reply is taken from the gateway's received queue with a 5 s wait; if nothing arrives,
      // poll gives null and the comparison fails.
      assertEquals("""{"type":"restarting"}""", gateway.received.poll(5, TimeUnit.SECONDS), output.toString())
      assertTrue(output.contains("Gateway link: ${gateway.uri}"), output.toString())
      assertTrue(output.contains("The gateway asks the client to restart"), output.toString())
    }
    finally {
      process.destroy()
      gateway.stop()
      backend.stop()
    }
  }
}
