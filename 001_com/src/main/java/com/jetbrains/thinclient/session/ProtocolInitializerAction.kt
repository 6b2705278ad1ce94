/*
 * Wraps one protocol as a function that passes it to whatever frontend protocol initializer it is
 * invoked with.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer

internal class ProtocolInitializerAction(
  private val protocol: Protocol
) : (FrontendProtocolInitializer) -> Unit {
  override fun invoke(initializer: FrontendProtocolInitializer) {
    initializer.initialize(protocol)
  }
}
