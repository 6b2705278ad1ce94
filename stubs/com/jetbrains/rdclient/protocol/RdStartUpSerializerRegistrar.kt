// Stand-in for the rd client's RdStartUpSerializerRegistrar extension point: registers serializers into a new protocol.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.Serializers

interface RdStartUpSerializerRegistrar {
  fun register(serializers: Serializers)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<RdStartUpSerializerRegistrar> = ExtensionPointName("com.jetbrains.rdclient.rdStartUpSerializerRegistrar")
  }
}
