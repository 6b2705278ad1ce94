/*
 * Checks that a protocol link processed on the client gives no errors and is passed on as one
 * parsed command over the backend protocol model. The test listens on the command signal before
 * processing the link. It then compares what arrived with the expected command name, query
 * parameters and fragment.
 */
package com.jetbrains.thinclient.protocolHandler

import com.intellij.idea.loadDescriptors
import com.intellij.ide.protocolHandler.ProtocolNavigationCommandProcessor
import com.jetbrains.rd.ide.model.MapEntry
import com.jetbrains.rd.ide.model.ParsedCommand
import com.jetbrains.rd.ide.model.jetBrainsProtocolCommandModel
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SplitProtocolNavigationProcessingDelegatorTest {
  @Test
  fun `a jetbrains link opened on the client is handed to the backend`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val commands = ArrayList<ParsedCommand>()
      session.protocol.jetBrainsProtocolCommandModel.executeJetBrainsProtocolCommand.advise(session.lifetime) { commands += it }

      // The path value in the link is percent-encoded, and the expected entry holds it decoded, so
      // `%2F` becomes `/`.
      val errors = runBlocking { ProtocolNavigationCommandProcessor.processLink("jetbrains://idea/navigate/reference?project=demo&path=src%2FMain.kt:12#here") }

      assertEquals(emptyList<String>(), errors)
      assertEquals(listOf(ParsedCommand("navigate/reference", listOf(MapEntry("project", "demo"), MapEntry("path", "src/Main.kt:12")), "here")), commands)
    }
  }
}
