package com.jetbrains.thinclient.connect.result

/** What the connection flow does next once the link has been examined. */
internal interface ConnectionStep {
  val name: String

  suspend fun proceed()
}
