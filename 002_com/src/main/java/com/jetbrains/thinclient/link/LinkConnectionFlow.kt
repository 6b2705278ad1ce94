package com.jetbrains.thinclient.link

/** A connection that a link of another kind than a backend's starts (e.g. a gateway's): [connect] runs it. */
internal interface LinkConnectionFlow {
  val name: String

  suspend fun connect()
}
