// Stand-in for the rd platform's obfuscated wire f.g: the protocol's wire, its scheduler, its connected flag and its frames.
package com.jetbrains.rd.platform.codeWithMe.f

import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.util.reactive.IScheduler

abstract class g : IWire {
  // The scheduler the protocol over this wire runs on.
  abstract val scheduler: IScheduler

  // Starts delivering the messages that follow the handshake (watching for the end of the connection).
  abstract fun U()

  // Reads the next length-prefixed frame (blocking).
  abstract fun readFrame(): ByteArray
}
