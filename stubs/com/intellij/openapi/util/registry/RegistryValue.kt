// Stand-in for the IDE platform's RegistryValue: one key of the Registry whose changes through it are told to its listeners; a key that was not set has the value's default (false, 0, the given colour).
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.awt.Color
import java.util.concurrent.CopyOnWriteArrayList

class RegistryValue internal constructor(val key: String) {
  private val listeners = CopyOnWriteArrayList<RegistryValueListener>()

  fun asBoolean(): Boolean = Registry.`is`(key, false)

  fun asInteger(): Int = Registry.intValue(key, 0)

  fun asColor(defaultValue: Color?): Color? = defaultValue

  fun setValue(value: Boolean) {
    Registry.setValue(key, value)
    listeners.forEach { it.afterValueChanged(this) }
  }

  fun addListener(listener: RegistryValueListener, parentDisposable: Disposable) {
    listeners.add(listener)
    Disposer.register(parentDisposable) { listeners.remove(listener) }
  }
}
