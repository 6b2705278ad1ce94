/*
 * Checks the file transmission model of a connected client in two directions. First, the model's
 * compression flag follows each set of the registry key. Second, a file the backend sends as a
 * list of byte chunks arrives as those chunks joined in order. The handler here returns "log of "
 * and the file name as two chunks, so requesting idea.log must yield the text "log of idea.log".
 * The received file is deleted afterwards, even when the assert fails.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.fileTransmissionModel
import com.jetbrains.thinclient.ConnectedClient
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientFileTransmissionTest {
  @Test
  fun `the model's compression follows each change of the registry from the session's start, and a file the backend sends arrives chunk by chunk`() {
    ConnectedClient().use { client ->
      val model = client.protocol.fileTransmissionModel
      val compression = Registry.get("thinclient.file.transmission.compression")
      compression.setValue(true)
      assertEquals(true, model.compression.value)
      compression.setValue(false)
      assertEquals(false, model.compression.value)

      model.receiveFile.set { request -> listOf("log of ".toByteArray(), request.fileName.toByteArray()) }
      val file = runBlocking { ThinClientFileTransmission.getInstance().receiveFileAsyncCancellable(FileTransmissionRequest(7, "idea.log")) }
      try {
        assertEquals("log of idea.log", file.readText())
      }
      finally {
        file.delete()
      }
    }
  }
}
