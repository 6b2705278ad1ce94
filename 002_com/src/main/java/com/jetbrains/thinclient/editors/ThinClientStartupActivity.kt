/*
 * Project-open activity that shows one information notification naming the config folder when the
 * platform reports that settings were imported on this start. The notification carries an action
 * built by ThinClientStartupActivityNotifyAboutImportedConfigsClosure. execute hands the work to
 * ThinClientStartupActivityExecuteClosure3 inside a coroutine scope that waits for it.
 */
package com.jetbrains.thinclient.editors

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.application.ConfigImportHelper
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import java.nio.file.Path
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope

/**
 * Runs when a project of the client opens: when this start imported settings into the client's config folder, tells the user once,
 * with an action that shows the folder
 */
class ThinClientStartupActivity : ProjectActivity {
  /**
   * Set by the first notification, so later projects served by this same activity instance get
   * none.
   */
  private val notified = AtomicBoolean()

  override suspend fun execute(project: Project) {
    coroutineScope { ThinClientStartupActivityExecuteClosure3(project, this@ThinClientStartupActivity).invoke(this) }
  }

  internal fun notifyAboutImportedConfigs(project: Project) {
    // compareAndSet lets exactly one caller pass even when projects open concurrently. It runs
    // only after the import check, so the flag stays unset when nothing was imported.
    if (!ConfigImportHelper.isConfigImported() || !notified.compareAndSet(false, true)) return
    val configFolderPath = Path.of(PathManager.getConfigPath())
    val notification = Notification(NOTIFICATION_GROUP, PlatformFrontendSplitBundle.message("imported.configs.notification.title"),
                                    PlatformFrontendSplitBundle.message("imported.configs.notification.content", configFolderPath),
                                    NotificationType.INFORMATION)
    notification.addAction(ThinClientStartupActivityNotifyAboutImportedConfigsClosure(
      configFolderPath, notification, PlatformFrontendSplitBundle.message("imported.configs.notification.reveal")))
    notification.notify(project)
  }

  private companion object {
    const val NOTIFICATION_GROUP = "ThinClient"
  }
}
