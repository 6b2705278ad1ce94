package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.nio.file.Files
import java.nio.file.Path
import com.jetbrains.thinclient.gatewayLink.GatewayLinkHandler
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

private val LOG = Logger.getInstance(ThinClientLogProvider::class.java)

// Supplies the thin client's additional log files: the fingerprints of the project's sessions and the logs of the
// gateway that started the client.
class ThinClientLogProvider {
  // Files to add to the collected logs of the project, written into the given directory.
  suspend fun getAdditionalLogFiles(project: Project, directory: Path): List<Path> {
    val files = ArrayList<Path>()
    GatewayLinkHandler.current?.let { link ->
      val gatewayLogs = withTimeoutOrNull(10.seconds) { link.receiveGatewayLogs() }
      if (gatewayLogs == null) LOG.warn("No logs from the gateway in time") else files.add(Files.writeString(directory.resolve(GATEWAY_LOG_FILE), gatewayLogs))
    }
    val fingerprints = coroutineScope { ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(project)(this) }
    if (fingerprints == null) {
      LOG.warn("No fingerprints of " + project.name + " in time")
      return files
    }
    if (fingerprints.entries.isEmpty()) return files
    val file = directory.resolve(FINGERPRINTS_FILE)
    Files.write(file, fingerprints.entries.map { (name, value) -> "$name: $value" })
    files.add(file)
    return files
  }

  companion object {
    const val FINGERPRINTS_FILE: String = "fingerprints.txt"
    const val GATEWAY_LOG_FILE: String = "gateway.log"
  }
}
