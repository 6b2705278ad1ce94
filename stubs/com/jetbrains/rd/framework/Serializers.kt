// Stand-in for the rd library's Serializers: the marshallers a protocol knows, starting with the provider's.
package com.jetbrains.rd.framework

class Serializers(val provider: IMarshallersProvider? = null) {
  private val registered = java.util.concurrent.CopyOnWriteArrayList<Any>()

  fun register(marshaller: Any) {
    registered.add(marshaller)
  }
}

interface IMarshallersProvider
