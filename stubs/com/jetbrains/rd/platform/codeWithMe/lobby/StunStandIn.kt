// Stand-in for a STUN server, a host program: answers binding requests on 127.0.0.1 with the sender's address (XOR-MAPPED-ADDRESS).
package com.jetbrains.rd.platform.codeWithMe.lobby

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer

class StunStandIn : AutoCloseable {
  private val socket = DatagramSocket(0, InetAddress.getLoopbackAddress())

  val url: String get() = "stun:127.0.0.1:${socket.localPort}"

  init {
    Thread({ serve() }, "STUN stand-in").apply { isDaemon = true }.start()
  }

  private fun serve() {
    val buffer = ByteArray(512)
    while (!socket.isClosed) {
      val packet = DatagramPacket(buffer, buffer.size)
      try { socket.receive(packet) } catch (e: Exception) { return }
      val request = ByteBuffer.wrap(buffer, 0, packet.length)
      // Only the type is checked; any cookie is echoed and XORed in, where RFC 5389 answers a
      // cookieless request in the RFC 3489 form.
      if (packet.length < 20 || request.short.toInt() != 0x0001) continue
      request.short
      val cookie = request.int
      val transaction = ByteArray(12).also { request.get(it) }
      val address = packet.address.address
      val cookieBytes = ByteBuffer.allocate(4).putInt(cookie).array()
      val reply = ByteBuffer.allocate(32)
        .putShort(0x0101).putShort(12).putInt(cookie).put(transaction)
        .putShort(0x0020).putShort(8).put(0).put(1).putShort((packet.port xor (cookie ushr 16)).toShort())
        .put(ByteArray(4) { (address[it].toInt() xor cookieBytes[it].toInt()).toByte() })
        .array()
      socket.send(DatagramPacket(reply, reply.size, packet.socketAddress))
    }
  }

  override fun close() = socket.close()
}
