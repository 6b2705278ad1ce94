// Stand-in for the rd UI's ComponentIdOwner: an extension that names the component of a data context for the backend.
package com.jetbrains.rd.ui

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.ide.model.uiautomation.ComponentId

interface ComponentIdOwner {
  fun createComponentId(dataContext: DataContext): ComponentId?

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ComponentIdOwner> = ExtensionPointName("com.jetbrains.rdclient.componentIdOwner")
  }
}
