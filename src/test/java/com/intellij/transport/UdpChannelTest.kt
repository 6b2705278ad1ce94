package com.intellij.transport

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class UdpChannelTest {
  @Test
  fun `receives a datagram sent on 127_0_0_1, lets await pass once it receives, then times out`() {
    val local = InetAddress.getByName("127.0.0.1")
    DatagramSocket(InetSocketAddress(local, 0)).use { socket ->
      val channel = UdpChannel(1L, socket, 300)
      var awaited = false
      val waiter = thread { channel.await(0L); awaited = true }
      DatagramSocket(InetSocketAddress(local, 0)).use { sender ->
        val bytes = "ping".toByteArray()
        sender.send(DatagramPacket(bytes, bytes.size, socket.localSocketAddress))
      }
      assertNotNull(channel.receive2(1L))
      waiter.join(2000)
      assertTrue(awaited)
      assertThrows<ReceiveTimeoutException> { channel.receive2(1L) }
    }
  }
}
