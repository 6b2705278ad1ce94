/*
 * Runs a ReceiveLoop on its own thread over a UdpChannel whose socket fails its first receive. It
 * sends two datagrams from throwaway sockets and checks that each one reaches the handler's
 * sendPacket. It then cancels the channel and expects the thread to end.
 */
package com.intellij.transport

import com.intellij.remote.net.ChannelHandler
import com.intellij.remote.net.ConnectionCallback
import com.intellij.remote.net.Packet
import com.intellij.session.routing.ChannelBinder
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test

class UdpChannelTest {
  private val local = InetAddress.getByName("127.0.0.1")

  /**
   * Sends from a fresh socket on an ephemeral loopback port; the length is the string's char
   * count, which equals the byte count for ASCII texts like the ones sent here.
   */
  private fun sendTo(socket: DatagramSocket, text: String) = DatagramSocket(InetSocketAddress(local, 0)).use {
    it.send(DatagramPacket(text.toByteArray(), text.length, socket.localSocketAddress))
  }

  @Test
  fun `receive loop hands each datagram on, outlasts receive timeouts and a failed receive, and ends when the channel is cancelled`() {
    // the first receive fails as a transient I/O error does
    val socket = object : DatagramSocket(InetSocketAddress(local, 0)) {
      var failed = false
      override fun receive(packet: DatagramPacket) {
        if (!failed) { failed = true; throw IOException("transient") }
        super.receive(packet)
      }
    }
    val channel = UdpChannel(1L, socket, 100)
    val received = LinkedBlockingQueue<Packet>()
    val handler = object : ChannelHandler {
      override fun sendPacket(timeout: Int, packet: Packet, offset: Int) { received.add(packet) }
      override fun dispatch(handler: ConnectionCallback, ordinal: Int, lease: Int) = error("not used")
      override fun deliver(channel: ChannelBinder, bitMask: Long) = error("not used")
      override fun isReady(id: Int, queueCapacity: Int) = error("not used")
      override fun acknowledge(timeout: Long) = error("not used")
    }
    val loop = thread { ReceiveLoop(handler, channel).run() }
    channel.await(0L)

    sendTo(socket, "first")
    assertNotNull(received.poll(2, TimeUnit.SECONDS))
    // Leaves the loop idle between the datagrams, so it has to get through receive timeouts before
    // the second one arrives.
    Thread.sleep(300)
    sendTo(socket, "after timeouts")
    assertNotNull(received.poll(2, TimeUnit.SECONDS))

    // After cancel the loop thread gets 2 s to finish, and isAlive being false shows that it left
    // its loop.
    channel.cancel(0L)
    loop.join(2000)
    assertFalse(loop.isAlive)
  }
}
