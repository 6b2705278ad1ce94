// Stand-in for the rd library's OptProperty: a property that may have no value yet.
package com.jetbrains.rd.util.reactive

class OptProperty<T : Any> {
  @Volatile
  var valueOrNull: T? = null
    private set

  fun set(value: T) {
    valueOrNull = value
  }
}
