package com.jetbrains.thinclient.connect.result

/** The link is already served by another client process; this one does not connect. */
internal object LaunchedInOtherProcess : ConnectionStep {
  override val name: String = "launched in other process"

  override suspend fun proceed() = Unit
}
