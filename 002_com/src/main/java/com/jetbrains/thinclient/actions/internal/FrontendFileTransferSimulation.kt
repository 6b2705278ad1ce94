/*
 * An internal action, available only while a project is open, that starts a simulated transfer in
 * a background coroutine. launchTransfer makes a test file on the IO dispatcher, asks
 * FileTransferSimulationApi for a transfer future by the file's name, runs one step with the name
 * and size and one with the future, then logs. Its finally step runs with the file whether the
 * transfer succeeds, fails or is cancelled.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.U.S
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Internal: simulates a file transfer from the frontend: generates a test file, launches its transfer, awaits it and
 * deletes the file.
 */
class FrontendFileTransferSimulation : AnAction() {
  /**
   * Update runs off the UI thread; it only reads the event's project.
   */
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    e.presentation.isEnabledAndVisible = e.project != null
  }

  override fun actionPerformed(e: AnActionEvent) {
    if (e.project == null) return
    S.f().f().launch {
      // FILE_SIZE is 16 × 1024 × 1024 = 16,777,216 bytes.
      launchTransfer(FILE_SIZE)
    }
  }

  suspend fun launchTransfer(fileSize: Long) = coroutineScope {
    // The file is made before the try, so if making it throws, the finally step never runs.
    val file = withContext(Dispatchers.IO) { FrontendFileTransferSimulationLaunchTransferFileClosure1x1(fileSize).invoke(this) }
    try {
      val transfer = FileTransferSimulationApi.getInstance().transferFuture(file.name)
      FrontendFileTransferSimulationLaunchTransferClosure1x3(file.name, fileSize).invoke(this)
      FrontendFileTransferSimulationLaunchTransferClosure1x1(transfer).invoke(this)
      logger.info("Transferred ${file.name} ($fileSize bytes)")
    }
    finally {
      // NonCancellable lets this step run in a cancelled coroutine; without it, withContext would
      // throw at once and skip the step.
      withContext(NonCancellable + Dispatchers.IO) { FrontendFileTransferSimulationLaunchTransferClosure1x4(file).invoke(this) }
    }
  }

  private companion object {
    const val FILE_SIZE: Long = 16L * 1024 * 1024

    val logger: Logger = Logger.getInstance(FrontendFileTransferSimulation::class.java)
  }
}
