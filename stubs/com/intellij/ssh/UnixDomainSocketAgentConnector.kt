// Stand-in for the IDE platform's connector to an SSH agent's Unix domain socket: one agent-protocol exchange per query.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.IOException
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path

class UnixDomainSocketAgentConnector(private val socket: Path) : Connector {
  override fun getName(): String = "unix-socket:$socket"

  override fun isAvailable(): Boolean = Files.exists(socket)

  // The buffer holds a length-prefixed request; the agent's answer (without its length) is read into it from the start.
  override fun query(buffer: Buffer) {
    try {
      SocketChannel.open(StandardProtocolFamily.UNIX).use { channel ->
        channel.connect(UnixDomainSocketAddress.of(socket))
        val request = ByteBuffer.wrap(buffer.buffer, 0, buffer.length)
        while (request.hasRemaining()) channel.write(request)
        buffer.rewind()
        val header = readFully(channel, 4)
        val length = header.int
        buffer.checkFreeSize(length)
        readFully(channel, length).get(buffer.buffer, 0, length)
      }
    }
    catch (e: IOException) {
      throw AgentProxyException(e.toString())
    }
  }

  private fun readFully(channel: SocketChannel, size: Int): ByteBuffer {
    val bytes = ByteBuffer.allocate(size)
    while (bytes.hasRemaining()) {
      if (channel.read(bytes) < 0) throw IOException("The SSH agent closed the connection")
    }
    bytes.flip()
    return bytes
  }
}
