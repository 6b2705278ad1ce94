package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ApplicationNamesInfo
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.rd.platform.codeWithMe.U.S
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * From a frontend process embedded in an IDE installation, opens the full IDE of that installation on the current
 * project (its launcher script in `bin/`, with the project's directory).
 */
class OpenFullIdeFromEmbeddedFrontendProcessAction : AnAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    e.presentation.isEnabledAndVisible = e.project?.basePath != null && launcher().isFile
  }

  override fun actionPerformed(e: AnActionEvent) {
    S.f().f().launch(block = OpenFullIdeFromEmbeddedFrontendProcessActionActionPerformedClosure1x1(this, e))
  }

  // Starts the full IDE on the project's directory and returns its process (null without a project directory).
  suspend fun startFullIde(project: Project?): Process? {
    val basePath = project?.basePath ?: return null
    val launcher = launcher()
    logger.info("Opening the full IDE: $launcher $basePath")
    return withContext(Dispatchers.IO) {
      ProcessBuilder(launcher.path, basePath).directory(File(basePath)).redirectErrorStream(true)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    }
  }

  private fun launcher(): File {
    val extension = if (SystemInfoRt.isWindows) ".bat" else ".sh"
    return File(PathManager.getHomePath(), "bin" + File.separator + ApplicationNamesInfo.getInstance().scriptName + extension)
  }

  private companion object {
    val logger: Logger = Logger.getInstance(OpenFullIdeFromEmbeddedFrontendProcessAction::class.java)
  }
}
