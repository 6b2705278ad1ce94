/*
 * Runs the activity's imported-configs notification as a suspend lambda that takes a coroutine
 * scope and ignores it.
 */
package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStartupActivityExecuteClosure3(
  private val project: Project,
  private val activity: ThinClientStartupActivity
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Returns without notifying if the project was disposed before this ran.
    if (project.isDisposed) return
    activity.notifyAboutImportedConfigs(project)
  }
}
