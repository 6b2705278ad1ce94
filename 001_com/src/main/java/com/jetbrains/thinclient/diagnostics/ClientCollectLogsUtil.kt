@file:JvmName("ClientCollectLogsUtilKt")

package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// Zips the client's local log directory into a temporary file and returns that file.
internal suspend fun collectLocalLogs(project: Project): Path = withContext(Dispatchers.IO) {
  val logDir = Paths.get(PathManager.getLogPath())
  val zip = Files.createTempFile("client-logs-" + project.name.replace(Regex("[^A-Za-z0-9._-]"), "_") + "-", ".zip")
  ZipOutputStream(Files.newOutputStream(zip)).use { out ->
    if (Files.isDirectory(logDir)) {
      Files.walk(logDir).use { paths ->
        paths.filter { Files.isRegularFile(it) }.forEach { file ->
          out.putNextEntry(ZipEntry(logDir.relativize(file).toString().replace('\\', '/')))
          Files.copy(file, out)
          out.closeEntry()
        }
      }
    }
  }
  zip
}

// The client's logs as a zip file: the local log directory (collected as a job of its own) and the log provider's
// additional files; null when the client's logs are not asked for.
internal suspend fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): java.io.File? = kotlinx.coroutines.coroutineScope {
  if (!collectClientLogs || project == null) return@coroutineScope null
  val clientLogsJob = async(block = ClientCollectLogsUtilCollectLogsFromClientLogsClientLogsJobClosure1x1x1(project))
  val zip = clientLogsJob.await()
  withContext(Dispatchers.IO) {
    val directory = Files.createTempDirectory("client-logs-extra")
    val extra = ThinClientLogProvider().getAdditionalLogFiles(project, directory)
    if (extra.isNotEmpty()) {
      java.nio.file.FileSystems.newFileSystem(zip).use { fs -> extra.forEach { Files.copy(it, fs.getPath(it.fileName.toString())) } }
    }
  }
  zip.toFile()
}
