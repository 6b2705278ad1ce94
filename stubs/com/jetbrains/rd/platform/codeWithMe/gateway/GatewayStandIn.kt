// Stand-in for the Gateway end of the client's gateway link (a host program): a web-socket server on 127.0.0.1 that sends the client commands and records what it answers.
package com.jetbrains.rd.platform.codeWithMe.gateway

import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

/**
 * Text messages over the web socket (`ws://127.0.0.1:<port>/link`), JSON objects as the client's link reads them:
 * [onClientConnected] gives the commands sent to each client once it is linked (e.g. `{"type": "restart"}`); what the
 * client sends is put into [received] and answered with [answer] (e.g. `{"type":"getLogs"}` with
 * `{"type": "logs", "logs": <text>}`).
 */
class GatewayStandIn(
  private val onClientConnected: () -> List<String> = { emptyList() },
  private val answer: (String) -> String? = { null }
) {
  private val server = ServerSocket().apply { bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) }
  private val clients = CopyOnWriteArrayList<Socket>()
  private val links = CopyOnWriteArrayList<OutputStream>()

  /** The messages the clients sent. */
  val received: LinkedBlockingQueue<String> = LinkedBlockingQueue()

  val uri: String
    get() = "ws://127.0.0.1:${server.localPort}/link"

  fun start(): GatewayStandIn {
    Thread({
      while (!server.isClosed) {
        val socket = try { server.accept() } catch (e: IOException) { break }
        clients.add(socket)
        Thread({ serve(socket) }, "Gateway stand-in client").apply { isDaemon = true }.start()
      }
    }, "Gateway stand-in accept").apply { isDaemon = true }.start()
    return this
  }

  /** Sends [command] to the linked clients, as the gateway does when its user asks (e.g. `{"type": "disconnect"}`). */
  fun send(command: String) {
    links.forEach { runCatching { sendText(it, command) } }
  }

  fun stop() {
    runCatching { server.close() }
    clients.forEach { runCatching { it.close() } }
  }

  private fun serve(socket: Socket) {
    try {
      socket.use {
        val input = DataInputStream(socket.getInputStream().buffered())
        val out = socket.getOutputStream()
        // The opening handshake (RFC 6455): answer the client's key.
        var key: String? = null
        while (true) {
          val line = readLine(input)
          if (line.isEmpty()) break
          if (line.startsWith("Sec-WebSocket-Key:", ignoreCase = true)) key = line.substringAfter(':').trim()
        }
        val accept = Base64.getEncoder().encodeToString(
          MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        log("client linked")
        links.add(out)
        onClientConnected().forEach { sendText(out, it) }
        while (true) {
          val first = input.read()
          if (first < 0) break
          val opcode = first and 0x0f
          val second = input.readUnsignedByte()
          var length = (second and 0x7f).toLong()
          if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
          val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
          val payload = ByteArray(length.toInt()).also { input.readFully(it) }
          if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
          when (opcode) {
            0x1 -> {
              val message = String(payload, Charsets.UTF_8)
              received.add(message)
              answer(message)?.let { sendText(out, it) }
            }
            0x8 -> break
          }
        }
        log("client unlinked")
      }
    }
    catch (e: IOException) {
      log("link ended: $e")
    }
  }

  private fun sendText(out: OutputStream, text: String) {
    val payload = text.toByteArray(Charsets.UTF_8)
    synchronized(out) {
      out.write(0x81)
      when {
        payload.size < 126 -> out.write(payload.size)
        payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
        else -> { out.write(127); repeat(8) { i -> out.write(if (i < 4) 0 else (payload.size shr (8 * (7 - i))) and 0xff) } }
      }
      out.write(payload)
      out.flush()
    }
  }

  private fun readLine(input: DataInputStream): String {
    val line = StringBuilder()
    while (true) {
      val c = input.read()
      if (c < 0 || c == '\n'.code) break
      if (c != '\r'.code) line.append(c.toChar())
    }
    return line.toString()
  }

  private fun log(message: String) {
    System.err.println("[gateway stand-in] $message")
  }
}
