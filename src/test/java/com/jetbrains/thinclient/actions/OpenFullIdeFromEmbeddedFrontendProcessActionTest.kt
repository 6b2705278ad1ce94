/*
 * Fakes an installation home whose bin/idea.sh writes its first argument to a file, then connects
 * a client. It checks that the registered action is enabled for a project and that it runs that
 * script with the project's base path.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class OpenFullIdeFromEmbeddedFrontendProcessActionTest {
  @Test
  fun `the action starts the installation's IDE launcher on the project directory`() {
    // The fake launcher is a shell script, so the test is skipped on Windows.
    assumeFalse(System.getProperty("os.name").startsWith("Windows"))
    val home = Files.createTempDirectory("ide-home").toFile()
    val projectDir = Files.createTempDirectory("full-ide-project").toFile()
    val started = File(home, "started.txt")
    File(home, "bin").mkdirs()
    File(home, "bin/idea.sh").apply {
      // Writes to a temporary file and then renames it, so the waiting loop below never reads a
      // half-written file.
      writeText("#!/bin/sh\necho \"\$1\" > '${started.path}.tmp' && mv '${started.path}.tmp' '${started.path}'\n")
      setExecutable(true)
    }
    // Points the home path at the fake installation before the action runs.
    System.setProperty("idea.home.path", home.path)
    val project = object : Project {
      override fun getName() = "full-ide-demo"
      override fun isDisposed() = false
      override fun dispose() {}
      override fun getBasePath() = projectDir.path
    }

    ConnectedClient().use {
      val action = ActionManager.getInstance().getAction("OpenFullIdeFromEmbeddedFrontendProcessAction")
      val event = AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null }, action.templatePresentation.clone(), "MainMenu")
      action.update(event)
      assertTrue(event.presentation.isEnabledAndVisible)
      action.actionPerformed(event)

      // The script runs in its own process, so the test polls for its output for up to the default
      // 4 s.
      waitFor { started.exists() }
      assertEquals(projectDir.path, started.readText().trim())
    }
  }
}
