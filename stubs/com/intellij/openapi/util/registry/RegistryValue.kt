// Stand-in for the IDE platform's RegistryValue: one switch of the Registry; a key that was not set has the value's default (false, 0, the given colour).
package com.intellij.openapi.util.registry

import java.awt.Color

class RegistryValue(val key: String) {
  fun asBoolean(): Boolean = Registry.`is`(key, false)

  fun asInteger(): Int = 0

  fun asColor(defaultValue: Color?): Color? = defaultValue
}
