// Stand-in for the IDE platform's SshConnectionService: hands out a connector to the user's running SSH agent (SSH_AUTH_SOCK) with its description.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.nio.file.Files
import java.nio.file.Path
import java.util.function.Supplier

class SshConnectionService {
  /** The local agent's connector and a description of it, or null when no agent runs. */
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier {
    val socket = System.getenv("SSH_AUTH_SOCK")?.takeIf { it.isNotBlank() }?.let { Path.of(it) }
    if (socket == null || !Files.exists(socket)) null else UnixDomainSocketAgentConnector(socket) to "SSH_AUTH_SOCK=$socket"
  }

  companion object {
    private val instance = SshConnectionService()

    @JvmStatic
    fun getInstance(): SshConnectionService = instance
  }
}
