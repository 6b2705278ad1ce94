// Stand-in for the generated rd model TransientTimestampModel: a timestamp model that is not sent over the protocol; subclasses compare by what they hold.
package com.jetbrains.rd.ide.model

open class TransientTimestampModel {
  override fun equals(other: Any?): Boolean = other === this || (other != null && other.javaClass == javaClass)

  override fun hashCode(): Int = javaClass.hashCode()
}
