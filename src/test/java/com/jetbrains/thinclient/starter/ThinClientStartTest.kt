/*
 * Starts the client in a separate JVM on the test's own class path, reads its combined output line
 * by line, and checks exit codes and log lines against a backend running inside the test process.
 * One test connects, stops the backend, and expects retries followed by the timeout outcome. The
 * other passes a wrong password and an empty one, and expects the rejection exit code at once.
 */
package com.jetbrains.thinclient.starter

import com.jetbrains.rd.platform.codeWithMe.backend.BackendStandIn
import com.jetbrains.thinclient.connect.ErrorCode
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The program's start as its launcher runs it: `Main thinClient <join link>` in a process of its own. */
class ThinClientStartTest {
  private class Run(link: String) {
    val process: Process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
                                          "com.intellij.idea.Main", "thinClient", link).redirectErrorStream(true).start()
    val lines = LinkedBlockingQueue<String>()
    val output = StringBuffer()

    init {
      // A daemon thread copies each output line into the full log, used in failure messages, and
      // into the queue that `awaitLine` reads. Being a daemon, it does not keep the test JVM
      // alive.
      thread(isDaemon = true) { process.inputStream.bufferedReader().forEachLine { output.appendLine(it); lines.add(it) } }
    }

    /**
     * Takes queued lines until one contains the text, dropping the lines before it. A 30-second
     * gap with no new line fails the test with the output so far.
     */
    fun awaitLine(text: String) {
      while (true) {
        val line = lines.poll(30, TimeUnit.SECONDS) ?: error("no '$text' in:\n$output")
        if (line.contains(text)) return
      }
    }

    fun exitCode(): Int {
      // Waits up to 60 seconds for the process to end, and fails with its output if it is still
      // running.
      assertTrue(process.waitFor(60, TimeUnit.SECONDS), "still running:\n$output")
      return process.exitValue()
    }
  }

  @Test
  fun `start on a link reaches Connected, and when the backend goes away the client retries and ends Terminated with the timeout exit code and message`() {
    val backend = BackendStandIn(password = "s3cret", pin = "123456").start()
    val run = Run("tcp://127.0.0.1:${backend.port}#password=s3cret&pin=123456&newUi=false")
    try {
      run.awaitLine("Connection state: Connected")
      assertEquals(1, backend.acceptedClients.size)
      backend.stop()
      assertEquals(ErrorCode.CONNECTION_TIMEOUT.exitCode(), run.exitCode())
      // Only the output after the first Connected line is searched, so a Connecting line there
      // shows a retry after the backend stopped.
      assertTrue(run.output.toString().substringAfter("Connection state: Connected").contains("Connection state: Connecting"), run.output.toString())
      assertTrue(run.output.contains("Terminated(exitCode=7, message=Could not connect to 127.0.0.1:${backend.port} in 5 attempts)"), run.output.toString())
    }
    finally {
      run.process.destroy()
      backend.stop()
    }
  }

  @Test
  fun `a wrong or empty password is rejected at once, without retries`() {
    val backend = BackendStandIn(password = "s3cret").start()
    try {
      val run = Run("tcp://127.0.0.1:${backend.port}#password=wrong")
      assertEquals(ErrorCode.CONNECTION_REJECTED.exitCode(), run.exitCode())
      assertTrue(run.output.contains("wrong password"), run.output.toString())
      // an empty password gives the backend no answer: rejected at once too
      assertEquals(ErrorCode.CONNECTION_REJECTED.exitCode(), Run("tcp://127.0.0.1:${backend.port}#password=").exitCode())
      assertTrue(backend.acceptedClients.isEmpty())
    }
    finally {
      backend.stop()
    }
  }
}
