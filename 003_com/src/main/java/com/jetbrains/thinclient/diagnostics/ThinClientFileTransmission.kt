package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.fileTransmissionModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.getFrontendAppSession
import java.io.File
import java.nio.file.Files
import java.util.WeakHashMap
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

/**
 * Files that the backend sends to the client: a requested file is received chunk by chunk into a local file (taken away
 * again when the receiving is cancelled or fails); the transmission settings of the model follow the client's registry
 */
class ThinClientFileTransmission {
  private val boundModels = WeakHashMap<Protocol, FileTransmissionModel>()

  private val fileTransmissionModel: FileTransmissionModel
    get() = bind(getFrontendAppSession().protocol)

  // The model of [protocol], its settings taken from the registry and kept in step with it
  private fun bind(protocol: Protocol): FileTransmissionModel = synchronized(boundModels) {
    boundModels.getOrPut(protocol) {
      val model = protocol.fileTransmissionModel
      setValuesFromRegistry(model)
      Registry.get(COMPRESSION_KEY).addListener(ThinClientFileTransmissionFileTransmissionModelClosure1x1(model), protocol.lifetime.createNestedDisposable())
      model
    }
  }

  /** Binds the settings of the backend's model when the client's session is ready, so each change is sent before any file is asked for */
  class Listener : ClientSessionListener {
    override fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
      getInstance().bind(appSession.protocol)
    }
  }

  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File {
    val chunks = fileTransmissionModel.receiveFile.startSuspending(request)
    val file = Files.createTempFile("transmitted-", "-" + request.fileName).toFile()
    try {
      file.outputStream().use { out ->
        for (chunk in chunks) {
          coroutineContext.ensureActive()
          out.write(chunk)
        }
      }
      return file
    }
    catch (e: Throwable) {
      file.delete()
      throw e
    }
  }

  companion object {
    private const val COMPRESSION_KEY = "thinclient.file.transmission.compression"

    @JvmStatic
    fun getInstance(): ThinClientFileTransmission = service()

    @JvmStatic
    fun setValuesFromRegistry(model: FileTransmissionModel) {
      model.compression.value = Registry.get(COMPRESSION_KEY).asBoolean()
    }
  }
}
