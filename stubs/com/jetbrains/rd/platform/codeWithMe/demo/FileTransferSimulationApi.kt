// Stand-in for the rd platform's FileTransferSimulationApi: runs a simulated transfer of a test file (read in chunks, its size checked) and completes the transfer's future; nothing goes over the wire.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FileTransferSimulationApi {
  // A finished transfer: the file's name, its size and whether it went from the backend to the frontend.
  data class Transfer(val fileName: String, val size: Long, val fromBackend: Boolean)

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val futures = ConcurrentHashMap<String, CompletableFuture<Unit>>()

  val finishedTransfers: MutableList<Transfer> = CopyOnWriteArrayList()

  // Completes when the transfer of the named file has finished.
  fun transferFuture(fileName: String): CompletableFuture<Unit> = futures.computeIfAbsent(fileName) { CompletableFuture() }

  suspend fun launchTransfer(fromBackend: Boolean, fileName: String, fileSize: Long) {
    val future = transferFuture(fileName)
    scope.launch {
      try {
        val file = File(FileTransferSimulation.directory, fileName)
        var transferred = 0L
        val buffer = ByteArray(64 * 1024)
        file.inputStream().use { input ->
          while (true) {
            val count = input.read(buffer)
            if (count < 0) break
            transferred += count
          }
        }
        if (transferred != fileSize) throw IOException("$fileName: $transferred bytes transferred, $fileSize expected")
        finishedTransfers.add(Transfer(fileName, transferred, fromBackend))
        future.complete(Unit)
      }
      catch (e: Throwable) {
        future.completeExceptionally(e)
      }
      finally {
        futures.remove(fileName, future)
      }
    }
  }

  companion object {
    private val instance = FileTransferSimulationApi()

    @JvmStatic
    fun getInstance(): FileTransferSimulationApi = instance
  }
}
