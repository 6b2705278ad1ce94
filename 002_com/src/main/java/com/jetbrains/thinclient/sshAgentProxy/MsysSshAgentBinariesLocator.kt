package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Files
import java.nio.file.Path

/** Finds the directory of the OpenSSH agent tools (ssh-agent, ssh-add): on Windows the MSYS ones that come with Git, elsewhere those on the PATH. */
internal object MsysSshAgentBinariesLocator {
  private val isWindows = System.getProperty("os.name").startsWith("Windows")

  val msysSshAgentDirectory: Path
    get() {
      val candidates = System.getenv("PATH").orEmpty().split(java.io.File.pathSeparatorChar).filter { it.isNotBlank() }.map { Path.of(it) }
                         .filterNot { isWindows && it.startsWith(Path.of(System.getenv("SystemRoot") ?: "C:\\Windows")) } +
                       (if (isWindows) listOf(Path.of(System.getenv("ProgramFiles") ?: "C:\\Program Files", "Git", "usr", "bin")) else listOf(Path.of("/usr/bin")))
      return candidates.firstOrNull { Files.isRegularFile(it.resolve(executableName("ssh-agent"))) }
             ?: throw IllegalStateException("No ssh-agent found on the PATH")
    }

  fun executableName(tool: String): String = if (isWindows) "$tool.exe" else tool
}
