// Stand-in for the rd client's FrontendProtocolInitializer extension point: sets up a new protocol once its session exists.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.Protocol

interface FrontendProtocolInitializer {
  fun initialize(protocol: Protocol)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<FrontendProtocolInitializer> = ExtensionPointName("com.jetbrains.rdclient.frontendProtocolInitializer")
  }
}
