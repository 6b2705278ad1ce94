/*
 * Runs four clients, each as its own headless JVM connected over TCP to a backend started by
 * BackendStandIn. Each session is ended differently once its client logs that it connected.
 * Session owns one backend and one process and mirrors the process output into a buffer. Its
 * exitCode method waits for the exit and then destroys the process and stops the backend. The test
 * creates all four sessions before awaiting any of them, so they run side by side, and then checks
 * each exit code and the messages that were logged.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.thinclient.connect.ErrorCode
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * The backend ends the guest's session with a reason: the registered termination customizer's action logs what its
 * code shows for that reason and the client ends with its exit code (`Main thinClient <link>` in headless processes of
 * their own; with a display the action's dialog comes first, see GuestTerminationCustomizersTest).
 */
class TerminationTest {
  private class Session(reason: String, message: String) {
    val backend = BackendStandIn().start()
    /**
     * The child uses this JVM's own java binary and classpath. Merging stderr into stdout lets the
     * reader thread see every log line, wherever it was printed.
     */
    val process: Process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-Djava.awt.headless=true", "-cp",
                                          System.getProperty("java.class.path"), "com.intellij.idea.Main", "thinClient", "tcp://127.0.0.1:${backend.port}").redirectErrorStream(true).start()
    /**
     * A StringBuffer, because the reader thread appends to it while the test thread reads it in
     * assertion messages.
     */
    val output = StringBuffer()

    init {
      // A daemon thread, so a reader still blocked on the stream does not keep the test JVM alive.
      thread(isDaemon = true) {
        process.inputStream.bufferedReader().forEachLine {
          output.appendLine(it)
          if (it.contains("Connection state: Connected")) {
            // DISCONNECT selects a plain disconnect; any other reason is sent to the client with
            // its message through terminate.
            if (reason == DISCONNECT) backend.disconnect() else backend.terminate(reason, message)
          }
        }
      }
    }

    fun exitCode(): Int {
      try {
        // Waits at most 60 seconds; on timeout the assertion fails with everything the client
        // printed so far.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "still running:\n$output")
        return process.exitValue()
      }
      finally {
        // Runs whether or not the wait succeeded, so a client that hangs is killed and the backend
        // is stopped anyway.
        process.destroy()
        backend.stop()
      }
    }
  }

  @Test
  fun `the free session's end, a kick by the host, the host's exit and a disconnect end the client with what their actions show`() {
    val freeSession = Session("FREE_SESSION_ENDED", "")
    val kicked = Session("KICKED_BY_HOST", "Removed by Alice")
    val disconnected = Session(DISCONNECT, "")
    val exited = Session("EXIT", "Backend IDE closed")
    // The exits are collected in a different order from the one in which the sessions were
    // created. Since all four are already running, the order only decides which wait comes first.
    assertEquals(ErrorCode.CLIENT_DISCONNECTED.exitCode(), exited.exitCode())
    assertTrue(exited.output.contains("Session ended: the host has exited: Backend IDE closed"), exited.output.toString())
    assertEquals(ErrorCode.CLIENT_DISCONNECTED.exitCode(), disconnected.exitCode())
    assertTrue(disconnected.output.contains("Session terminated: The backend has disconnected this client."), disconnected.output.toString())
    assertTrue(disconnected.output.contains("Terminated(exitCode=3, message=null)"), disconnected.output.toString())
    assertEquals(ErrorCode.CLIENT_DISCONNECTED.exitCode(), freeSession.exitCode())
    assertEquals(ErrorCode.CLIENT_DISCONNECTED.exitCode(), kicked.exitCode())
    assertTrue(freeSession.output.contains("Session ended: the free session time is up"), freeSession.output.toString())
    assertTrue(freeSession.output.contains("Terminated(exitCode=3, message=The session has ended.)"), freeSession.output.toString())
    assertTrue(kicked.output.contains("Session ended: removed by the host"), kicked.output.toString())
    assertTrue(kicked.output.contains("Terminated(exitCode=3, message=Removed by Alice)"), kicked.output.toString())
  }

  private companion object {
    /**
     * Not a reason name the backend understands; Session turns it into a call to
     * backend.disconnect().
     */
    const val DISCONNECT = "disconnect"
  }
}
