/*
 * Local external-system settings for one project, tied to the thin client manager's SYSTEM_ID; the
 * State subclass adds no fields of its own.
 */
package com.jetbrains.thinclient.execution

import com.intellij.openapi.externalSystem.settings.AbstractExternalSystemLocalSettings
import com.intellij.openapi.project.Project

class ThinClientExternalSystemLocalSettings(project: Project)
    : AbstractExternalSystemLocalSettings<ThinClientExternalSystemLocalSettings.State>(ThinClientExternalSystemManager.SYSTEM_ID, project) {
    class State : AbstractExternalSystemLocalSettings.State()
}
