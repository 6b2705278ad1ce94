/*
 * On project startup, registers the Code With Me tool window and hides it when the project cannot
 * be shared during the lobby, doing this on the UI thread under the project's lifetime.
 */
package com.jetbrains.thinclient.toolWindow

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.rd.platform.codeWithMe.toolWindow.CodeWithMeToolWindowFactory
import com.jetbrains.rd.platform.util.getLifetime
import com.jetbrains.thinclient.session.ProjectDataSharingPolicy

class ThinClientCodeWithMeToolWindowStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    // Tool window registration must happen on the UI thread, so the check and registration run in
    // this launched block rather than directly in the suspend function.
    project.getLifetime().launchOnUi {
      if (!ProjectDataSharingPolicy.supportsProjectShareDuringLobby(project)) {
        // Hiding right after registering leaves the window available without showing it.
        ToolWindowManager.getInstance(project).registerToolWindow(CodeWithMeToolWindowFactory.toolWindowTask).hide()
      }
    }
  }
}
