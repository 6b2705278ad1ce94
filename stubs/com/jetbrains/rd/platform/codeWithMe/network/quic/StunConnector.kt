// Stand-in for rd's StunConnector: asks the STUN servers, in turn, for the socket's mapped address (an RFC 5389 binding request).
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.security.SecureRandom

object StunConnector {
  private const val MAGIC_COOKIE = 0x2112A442

  fun getStunnedAddress(lifetime: Lifetime, servers: List<StunTurnUrl>, socket: DatagramSocketWrapper): InetSocketAddress? {
    for (server in servers) {
      if (!lifetime.alive) return null
      val transaction = ByteArray(12).also { SecureRandom().nextBytes(it) }
      val request = ByteBuffer.allocate(20).putShort(0x0001).putShort(0).putInt(MAGIC_COOKIE).put(transaction).array()
      val target = InetSocketAddress(server.host, server.port)
      socket.socket.soTimeout = 2000
      // The request goes out once and waits 2 seconds, with none of the retransmissions RFC 5389
      // sets for STUN over UDP.
      socket.socket.send(DatagramPacket(request, request.size, target))
      val buffer = ByteArray(512)
      val reply = DatagramPacket(buffer, buffer.size)
      try {
        socket.socket.receive(reply)
      }
      catch (e: SocketTimeoutException) {
        continue
      }
      parseMappedAddress(ByteBuffer.wrap(buffer, 0, reply.length), transaction)?.let { return it }
    }
    return null
  }

  private fun parseMappedAddress(reply: ByteBuffer, transaction: ByteArray): InetSocketAddress? {
    if (reply.remaining() < 20 || reply.short.toInt() != 0x0101) return null
    val length = reply.short.toInt()
    if (reply.int != MAGIC_COOKIE) return null
    val id = ByteArray(12).also { reply.get(it) }
    if (!id.contentEquals(transaction)) return null
    var left = length
    while (left >= 4 && reply.remaining() >= 4) {
      val type = reply.short.toInt() and 0xffff
      val attributeLength = reply.short.toInt() and 0xffff
      val value = ByteArray(attributeLength).also { reply.get(it) }
      repeat((4 - attributeLength % 4) % 4) { reply.get() }
      left -= 4 + attributeLength + (4 - attributeLength % 4) % 4
      // Only IPv4 XOR-MAPPED-ADDRESS is read; IPv6 and plain MAPPED-ADDRESS, both in RFC 5389, are
      // skipped.
      if (type == 0x0020 && attributeLength >= 8 && value[1].toInt() == 1) {
        val port = (((value[2].toInt() and 0xff) shl 8) or (value[3].toInt() and 0xff)) xor (MAGIC_COOKIE ushr 16)
        val cookie = ByteBuffer.allocate(4).putInt(MAGIC_COOKIE).array()
        val address = ByteArray(4) { (value[4 + it].toInt() xor cookie[it].toInt()).toByte() }
        return InetSocketAddress(InetAddress.getByAddress(address), port)
      }
    }
    return null
  }
}
