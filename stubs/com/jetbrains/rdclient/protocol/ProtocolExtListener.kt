// Stand-in for the rd client's ProtocolExtListener extension point: told when the backend creates a protocol extension model of the listener's type.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime

abstract class ProtocolExtListener<T : Any>(val modelClass: Class<T>) {
  abstract fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: T)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ProtocolExtListener<*>> = ExtensionPointName("com.jetbrains.rdclient.protocolExtListener")

    /** The host's side: a model of the backend's was created on the protocol; the listeners of its type are told. */
    fun <T : Any> fireExtensionCreated(protocol: Protocol, model: T) {
      for (listener in EP_NAME.extensionList) {
        if (listener.modelClass.isInstance(model)) {
          @Suppress("UNCHECKED_CAST")
          (listener as ProtocolExtListener<T>).extensionCreated(protocol.lifetime, protocol, model)
        }
      }
    }
  }
}
