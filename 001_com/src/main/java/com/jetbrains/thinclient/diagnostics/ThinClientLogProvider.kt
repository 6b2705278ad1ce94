package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.coroutineScope

private val LOG = Logger.getInstance(ThinClientLogProvider::class.java)

// Supplies the thin client's additional log files: the fingerprints of the project's sessions.
class ThinClientLogProvider {
  // Files to add to the collected logs of the project, written into the given directory.
  suspend fun getAdditionalLogFiles(project: Project, directory: Path): List<Path> {
    val fingerprints = coroutineScope { ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(project)(this) }
    if (fingerprints == null) {
      LOG.warn("No fingerprints of " + project.name + " in time")
      return emptyList()
    }
    if (fingerprints.entries.isEmpty()) return emptyList()
    val file = directory.resolve(FINGERPRINTS_FILE)
    Files.write(file, fingerprints.entries.map { (name, value) -> "$name: $value" })
    return listOf(file)
  }

  companion object {
    const val FINGERPRINTS_FILE: String = "fingerprints.txt"
  }
}
