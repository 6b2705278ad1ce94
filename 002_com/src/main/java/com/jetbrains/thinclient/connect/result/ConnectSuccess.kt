package com.jetbrains.thinclient.connect.result

/** The link needs no connection of its own: the client's session already serves it. */
internal object ConnectSuccess : ConnectionStep {
  override val name: String = "already connected"

  override suspend fun proceed() = Unit
}
