// Stand-in for the rd client's project-level protocol extension listener point: told when the backend creates a project's extension model of the listener's type.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime

abstract class ProtocolProjectExtListener<T : Any>(val modelClass: Class<T>) {
  abstract fun extensionCreated(lifetime: Lifetime, project: Project, model: T)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ProtocolProjectExtListener<*>> = ExtensionPointName("com.jetbrains.rdclient.protocolProjectExtListener")

    /** The host's side: a model of the backend's was created for the project; the listeners of its type are told. */
    fun <T : Any> fireExtensionCreated(lifetime: Lifetime, project: Project, model: T) {
      for (listener in EP_NAME.extensionList) {
        if (listener.modelClass.isInstance(model)) {
          @Suppress("UNCHECKED_CAST")
          (listener as ProtocolProjectExtListener<T>).extensionCreated(lifetime, project, model)
        }
      }
    }
  }
}
