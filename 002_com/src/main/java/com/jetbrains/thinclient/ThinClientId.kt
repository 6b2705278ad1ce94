package com.jetbrains.thinclient

import com.intellij.codeWithMe.ClientId
import java.util.UUID

/**
 * The client ids of this thin client: its own one (the same for every connection of this process) and the one that
 * its protocol-level application session uses.
 */
internal object ThinClientId {
  private val instance = ClientId("ThinClient-" + UUID.randomUUID().toString().substring(0, 8))

  val fakeProtocolId: ClientId = ClientId("ThinClient-Protocol")

  @JvmStatic
  fun getInstance(): ClientId = instance
}
