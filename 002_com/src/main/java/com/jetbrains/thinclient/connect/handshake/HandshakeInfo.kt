package com.jetbrains.thinclient.connect.handshake

import com.jetbrains.rd.platform.codeWithMe.f.g
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * The backend's handshake, the first frame after the connection is accepted: flags ([UNATTENDED] = an unattended
 * host), the backend's name and its certificate (fingerprint).
 */
internal class HandshakeInfo(private val flags: Int, val backendName: String) {
  // Whether the flag is set.
  fun f(flag: Int): Boolean = flags and flag != 0

  override fun toString(): String = "HandshakeInfo(flags=$flags, backend=$backendName)"

  companion object {
    const val UNATTENDED: Int = 1

    // Reads the handshake frame: int flags, UTF backend name, UTF certificate.
    fun read(wire: g): Pair<HandshakeInfo, String> {
      val input = DataInputStream(ByteArrayInputStream(wire.readFrame()))
      val flags = input.readInt()
      val backendName = input.readUTF()
      val certificate = input.readUTF()
      return HandshakeInfo(flags, backendName) to certificate
    }
  }
}
