// Stand-in for the IDE platform's Registry: internal switches; a key that was not set has its default value.
package com.intellij.openapi.util.registry

import java.util.concurrent.ConcurrentHashMap

object Registry {
  private val values = ConcurrentHashMap<String, Any>()

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

  @JvmStatic
  fun intValue(key: String, defaultValue: Int): Int = values[key] as? Int ?: defaultValue

  @JvmStatic
  fun setValue(key: String, value: Any) {
    values[key] = value
  }

  private val registryValues = ConcurrentHashMap<String, RegistryValue>()

  /** The value of a key, whose changes through it are told to its listeners. */
  @JvmStatic
  fun get(key: String): RegistryValue = registryValues.computeIfAbsent(key) { RegistryValue(it) }
}
