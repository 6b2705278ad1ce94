package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.ssh.UnixDomainSocketAgentConnector
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/**
 * An SSH agent of the client's own, apart from the user's agent: it holds only the key that the user named in the consent dialog.
 * Started on first use from the agent tools' directory (`ssh-agent -D` on a socket in a private temporary directory); keys are
 * added with `ssh-add`, whose passphrase prompt goes through the ask-pass support.
 */
internal class IsolatedSshAgentConnector private constructor(
  private val askPassSupport: IdeaAskPassSupport,
  private val binariesDirectory: () -> File,
) : Connector {
  private val agent: Pair<Process, Path> by lazy { startAgent() }

  private val socketConnector: UnixDomainSocketAgentConnector by lazy { UnixDomainSocketAgentConnector(agent.second) }

  override fun getName(): String = "isolated-ssh-agent"

  override fun isAvailable(): Boolean = agent.first.isAlive

  override fun query(buffer: Buffer) {
    socketConnector.query(buffer)
  }

  fun clearKeys() {
    AgentProxy(this).removeAllIdentities()
  }

  fun addSshKey(keyFile: File) {
    val command = listOf(tool("ssh-add"), keyFile.absolutePath)
    val builder = ProcessBuilder(command).redirectErrorStream(true).redirectInput(ProcessBuilder.Redirect.from(File(NULL_DEVICE)))
    builder.environment()["SSH_AUTH_SOCK"] = agent.second.toString()
    askPassSupport.configure(builder.environment())
    val process = builder.start()
    val output = process.inputStream.bufferedReader().readText()
    if (!process.waitFor(30, TimeUnit.SECONDS) || process.exitValue() != 0) {
      process.destroy()
      throw IllegalStateException("Cannot add the key ${keyFile.path} to the agent: ${output.trim()}")
    }
  }

  private fun startAgent(): Pair<Process, Path> {
    val directory = Files.createTempDirectory("isolated-ssh-agent")
    val socket = directory.resolve("agent.sock")
    val process = ProcessBuilder(tool("ssh-agent"), "-D", "-a", socket.toString())
      .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
    while (!Files.exists(socket)) {
      check(process.isAlive && System.nanoTime() < deadline) { "The isolated ssh-agent did not start" }
      Thread.sleep(20)
    }
    return process to socket
  }

  private fun tool(name: String): String = File(binariesDirectory(), MsysSshAgentBinariesLocator.executableName(name)).path

  /** How `ssh-add` asks for a key's passphrase. */
  class IdeaAskPassSupport internal constructor() {
    // No passphrase prompt is available: ssh-add must not read the terminal, so an encrypted key fails with its message.
    fun configure(environment: MutableMap<String, String>) {
      environment["SSH_ASKPASS_REQUIRE"] = "never"
    }
  }

  companion object {
    private val NULL_DEVICE = if (File.separatorChar == '\\') "NUL" else "/dev/null"

    fun createIdeaAskPassSupport(): IdeaAskPassSupport = IdeaAskPassSupport()

    fun createConnector(askPassSupport: IdeaAskPassSupport, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPassSupport, binariesDirectory)
  }
}
