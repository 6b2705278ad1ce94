// Stand-in for the support upload end (a host server): takes uploaded files over HTTP on 127.0.0.1 and answers with the URL of each upload.
package com.jetbrains.rd.platform.diagnostics

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** `POST /upload?name=<file name>` with the file's bytes; the answer is `http://127.0.0.1:<port>/uploads/<n>/<file name>`. */
class UploadEndStandIn {
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
  private val count = AtomicInteger()

  /** The uploads by the URL answered for them. */
  val uploads: MutableMap<String, ByteArray> = ConcurrentHashMap()

  /** The URL to upload to (the value for SupportInformationUploader's setting). */
  val uploadUrl: String
    get() = "http://127.0.0.1:${server.address.port}/upload"

  fun start(): UploadEndStandIn {
    server.createContext("/upload") { exchange ->
      exchange.use {
        val name = it.requestURI.rawQuery.orEmpty().split('&').firstOrNull { p -> p.startsWith("name=") }
          ?.let { p -> URLDecoder.decode(p.removePrefix("name="), Charsets.UTF_8) } ?: "upload"
        val bytes = it.requestBody.readBytes()
        val url = "http://127.0.0.1:${server.address.port}/uploads/${count.incrementAndGet()}/$name"
        uploads[url] = bytes
        val answer = url.toByteArray(Charsets.UTF_8)
        it.sendResponseHeaders(200, answer.size.toLong())
        it.responseBody.write(answer)
      }
    }
    server.start()
    return this
  }

  fun stop() {
    server.stop(0)
  }
}
