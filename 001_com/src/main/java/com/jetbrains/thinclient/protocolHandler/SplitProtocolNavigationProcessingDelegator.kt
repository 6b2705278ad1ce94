/*
 * Converts a protocol navigation command into a parsed-command message and fires it to the backend
 * over the frontend session's protocol.
 */
package com.jetbrains.thinclient.protocolHandler

import com.intellij.ide.protocolHandler.ProtocolNavigationCommandProcessor
import com.jetbrains.rd.ide.model.MapEntry
import com.jetbrains.rd.ide.model.ParsedCommand
import com.jetbrains.rd.ide.model.jetBrainsProtocolCommandModel
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.frontendAppSession

/** Forwards JetBrains protocol navigation commands to the backend. */
class SplitProtocolNavigationProcessingDelegator : ProtocolNavigationCommandProcessor {
  override suspend fun execute(
    target: String?,
    parameters: Map<String, String>,
    fragment: String?,
  ): String? {
    frontendAppSession.protocol.jetBrainsProtocolCommandModel.executeJetBrainsProtocolCommand
      .fire(ParsedCommand(
        target, parameters.entries.map {
          // Entries become key-value pairs in the map's iteration order, and an empty map gives an
          // empty list.
          MapEntry(it.key, it.value)
        }, fragment))
    // Firing a signal gives back no backend outcome, so null is returned right after sending.
    return null
  }
}
