package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Receives the requested file through the transmission service; cancellable together with the calling scope.
internal class FrontendFileTransferSimulationLaunchTransferFileClosure1x2(
  private val fileTransmissionService: ThinClientFileTransmission,
  private val request: FileTransmissionRequest
) : suspend (CoroutineScope) -> File {
  override suspend fun invoke(scope: CoroutineScope): File {
    return fileTransmissionService.receiveFileAsyncCancellable(request)
  }
}
