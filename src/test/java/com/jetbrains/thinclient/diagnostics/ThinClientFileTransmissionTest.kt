package com.jetbrains.thinclient.diagnostics

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.fileTransmissionModel
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class ThinClientFileTransmissionTest {
  @Test
  fun `a file the backend sends arrives chunk by chunk in a local file, and the model's compression follows the registry`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val model = session.protocol.fileTransmissionModel
      model.receiveFile.set { request -> listOf("log of ".toByteArray(), request.fileName.toByteArray()) }
      val file = runBlocking { ThinClientFileTransmission.getInstance().receiveFileAsyncCancellable(FileTransmissionRequest(7, "idea.log")) }
      try {
        assertEquals("log of idea.log", file.readText())
      }
      finally {
        file.delete()
      }

      assertFalse(model.compression.value)
      Registry.get("thinclient.file.transmission.compression").setValue(true)
      assertEquals(true, model.compression.value)
      Registry.get("thinclient.file.transmission.compression").setValue(false)
      assertEquals(false, model.compression.value)
    }
  }
}
