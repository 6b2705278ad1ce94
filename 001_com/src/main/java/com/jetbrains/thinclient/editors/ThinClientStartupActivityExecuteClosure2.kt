/*
 * Runs as a suspend function on a coroutine scope: it stops at once for a disposed project,
 * watches the user list in attended sessions, and then asks the activity to report imported
 * configs.
 */
package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.thinclient.unattendedHost.isUnattended
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStartupActivityExecuteClosure2(
    private val project: Project,
    private val activity: ThinClientStartupActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (project.isDisposed) return
        // Watch the connected users only in attended sessions
        if (!isUnattended(project)) {
            val userManager = UserManager.getInstance(project)
            // The view is tied to the project's lifetime, so the observer is dropped when the
            // project's lifetime ends.
            userManager.users.view(project.lifetime, ThinClientStartupActivityExecuteClosure2x1(userManager))
        }

        activity.notifyAboutImportedConfigs(project)
    }
}
