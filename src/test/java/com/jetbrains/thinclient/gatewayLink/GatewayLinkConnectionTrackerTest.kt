/*
 * Starts the thin client as a separate JVM linked to a first backend and to a gateway, then drives
 * it through gateway messages. A "connect" message with another URL moves the client's connection
 * from the first backend to the second. A "disconnect" drops that connection while the client
 * process keeps running. Each backend's accepted and connected client lists show where the client
 * went and that it never reconnected.
 */
package com.jetbrains.thinclient.gatewayLink

import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.rd.platform.codeWithMe.gateway.GatewayStandIn
import com.jetbrains.thinclient.waitFor
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** `Main thinClient <link> --gatewayLink=<ws URI>`: the link's connection tracker runs the starter's connection. */
class GatewayLinkConnectionTrackerTest {
  @Test
  fun `the gateway's connect moves the starter's connection to another backend and its disconnect ends it`() {
    val first = BackendStandIn().start()
    val second = BackendStandIn().start()
    val linked = CountDownLatch(1)
    // When the client links, the latch is released and an empty list is returned, so the gateway
    // sends nothing on its own.
    val gateway = GatewayStandIn(onClientConnected = { linked.countDown(); emptyList() }).start()
    // The child process uses this JVM's java executable and class path, with standard error merged
    // into standard output.
    val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
                                 "com.intellij.idea.Main", "thinClient", "tcp://127.0.0.1:${first.port}", "--gatewayLink=${gateway.uri}")
      .redirectErrorStream(true).start()
    val output = StringBuffer()
    // A daemon thread drains the merged output into a buffer, so the child cannot stall on a full
    // pipe and every failure message can show what it printed.
    thread(isDaemon = true) { process.inputStream.bufferedReader().forEachLine { output.appendLine(it) } }
    try {
      assertTrue(linked.await(30, TimeUnit.SECONDS), output.toString())
      waitFor(30_000) { first.connectedClients.size == 1 }

      gateway.send("""{"type": "connect", "url": "tcp://127.0.0.1:${second.port}"}""")
      // Both conditions must hold together: the second backend has the client and the first one
      // has let it go.
      waitFor(30_000) { second.connectedClients.size == 1 && first.connectedClients.isEmpty() }
      // The first backend accepted the client only once, so the move did not cause a reconnect
      // there.
      assertEquals(1, first.acceptedClients.size, output.toString())

      gateway.send("""{"type": "disconnect"}""")
      waitFor(10_000) { second.connectedClients.isEmpty() }
      // The short pause gives the process time to exit if the disconnect had ended it, before
      // isAlive is checked.
      Thread.sleep(500)
      assertTrue(process.isAlive, output.toString())
      assertEquals(1, second.acceptedClients.size, output.toString())
    }
    finally {
      // The process is destroyed before the servers stop, and this runs even when an assertion
      // fails.
      process.destroy()
      gateway.stop()
      first.stop()
      second.stop()
    }
  }
}
