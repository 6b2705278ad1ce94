/*
 * Turns the reader mode of a connected client's project on and then off. After each change it
 * polls the backend's doc-render model until the value arrives, because the value travels on a
 * synchronization round rather than at once.
 */
package com.jetbrains.thinclient.settings

import com.intellij.codeInsight.actions.ReaderModeSettings
import com.jetbrains.rd.ide.model.docRenderModel
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Test

class SettingsSynchronizerActivityTest {
  @Test
  fun `the project's reader mode reaches the backend on project open and on later synchronization rounds`() {
    ConnectedClient().use { client ->
      val readerMode = ReaderModeSettings.getInstance(client.project)
      val model = client.protocol.docRenderModel
      readerMode.enabled = true
      waitFor { model.readerModeEnabled.value }

      // the user leaves reader mode: the backend learns it on the next round
      readerMode.enabled = false
      waitFor { !model.readerModeEnabled.value }
    }
  }
}
