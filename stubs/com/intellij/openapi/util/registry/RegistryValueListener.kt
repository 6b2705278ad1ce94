// Stand-in for the IDE platform's RegistryValueListener: told after a registry value changes.
package com.intellij.openapi.util.registry

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue) {}
}
