// Stand-in for the IDE platform's ExternalSystemManager: the externalSystemManager extension of one external (build tool) system, making its settings.
package com.intellij.openapi.externalSystem

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.externalSystem.model.ProjectSystemId
import com.intellij.openapi.externalSystem.model.settings.ExternalSystemExecutionSettings
import com.intellij.openapi.externalSystem.settings.AbstractExternalSystemLocalSettings
import com.intellij.openapi.project.Project

interface ExternalSystemManager<L : AbstractExternalSystemLocalSettings<*>, E : ExternalSystemExecutionSettings> {
  val systemId: ProjectSystemId

  /** The system's local settings of a project */
  val localSettingsProvider: (Project) -> L

  /** The settings a task of the project at the path runs with */
  val executionSettingsProvider: (Project, String) -> E

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ExternalSystemManager<*, *>> = ExtensionPointName("com.intellij.externalSystemManager")

    @JvmStatic
    fun getManager(systemId: ProjectSystemId): ExternalSystemManager<*, *>? = EP_NAME.extensionList.firstOrNull { it.systemId == systemId }
  }
}
