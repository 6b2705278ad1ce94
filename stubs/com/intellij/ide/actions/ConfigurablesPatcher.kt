// Stand-in for the IDE platform's ConfigurablesPatcher: may change the list of Settings pages before the dialog shows it; the dialog runs every registered one.
package com.intellij.ide.actions

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project

interface ConfigurablesPatcher {
  fun modifyOriginalConfigurablesList(originalConfigurables: MutableList<Configurable>, project: Project?)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ConfigurablesPatcher> = ExtensionPointName("com.intellij.configurablesPatcher")

    /** The Settings dialog's side: the pages it will show, after every patcher. */
    @JvmStatic
    fun patch(configurables: List<Configurable>, project: Project?): List<Configurable> {
      val list = configurables.toMutableList()
      for (patcher in EP_NAME.extensionList) patcher.modifyOriginalConfigurablesList(list, project)
      return list
    }
  }
}
