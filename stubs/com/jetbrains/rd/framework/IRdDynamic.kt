// Stand-in for the rd library's IRdDynamic and protocolOrThrow: a model bound to a protocol.
package com.jetbrains.rd.framework

interface IRdDynamic {
  val protocol: IProtocol?
}

val IRdDynamic.protocolOrThrow: IProtocol
  get() = protocol ?: throw IllegalStateException("$this is not bound to a protocol")
