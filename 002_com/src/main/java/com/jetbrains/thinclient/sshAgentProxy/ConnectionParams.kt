package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize
import java.nio.file.Files
import java.nio.file.Path

/** The user's choice of what serves the forwarded agent: the local agent, or a key file (given, or else the first default key found in ~/.ssh). */
data class ConnectionParams(
  var forwardingType: ForwardingType = ForwardingType.LocalAgent,
  var specifiedKeyPath: String = "",
) {
  /** The key file that the user typed. */
  val filePath: String
    get() = specifiedKeyPath

  /** The first of the default private keys in ~/.ssh that exists, as ssh picks them. */
  val autodetectedKeyPath: String?
    get() {
      val sshDirectory = Path.of(System.getProperty("user.home"), ".ssh")
      return DEFAULT_KEY_NAMES.map { sshDirectory.resolve(it) }.firstOrNull { Files.isRegularFile(it) }?.toString()
    }

  /** The key to use: the typed one, else the auto-detected one. */
  val resolvedKeyPath: String
    get() = filePath.nullize(true) ?: autodetectedKeyPath ?: filePath

  private companion object {
    val DEFAULT_KEY_NAMES = listOf("id_ed25519", "id_ecdsa", "id_rsa")
  }
}
