package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.openapi.project.Project

/**
 * Local placeholders for the backend's run configurations: a stub keeps a configuration's place (and selection)
 * while the backend replaces it
 */
internal object ThinClientConfigurationStubs {
  fun createAndAddStubSettings(runManagerImpl: RunManagerImpl, project: Project, uniqueId: String): RunnerAndConfigurationSettingsImpl {
    val settings = RunnerAndConfigurationSettingsImpl(uniqueId, uniqueId)
    runManagerImpl.addConfiguration(settings)
    return settings
  }
}
