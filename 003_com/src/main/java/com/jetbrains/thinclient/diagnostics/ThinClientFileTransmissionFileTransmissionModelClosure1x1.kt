/*
 * Reapplies file transmission settings from the registry to the held model whenever a registry
 * value it listens to changes.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.jetbrains.rd.ide.model.FileTransmissionModel

class ThinClientFileTransmissionFileTransmissionModelClosure1x1 internal constructor(private val model: FileTransmissionModel) : RegistryValueListener {

  override fun afterValueChanged(value: RegistryValue) {
    // The changed value itself is not read; settings are reloaded as a whole.
    ThinClientFileTransmission.setValuesFromRegistry(model)
  }
}
