@file:JvmName("ClientCollectLogsUtilKt")

package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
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
