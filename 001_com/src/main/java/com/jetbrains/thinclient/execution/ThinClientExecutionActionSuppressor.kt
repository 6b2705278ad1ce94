/*
 * Suppresses execution actions for every project whenever the permission host reports no run
 * access; the project passed in is not consulted.
 */
package com.jetbrains.thinclient.execution

import com.intellij.execution.ExecutionActionSuppressor
import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.services.ThinClientPermissionHost

class ThinClientExecutionActionSuppressor : ExecutionActionSuppressor {
    override fun isSuppressed(project: Project): Boolean {
        val hasRunAccess = ThinClientPermissionHost.getInstance().hasRunAccess()
        return !hasRunAccess
    }
}
