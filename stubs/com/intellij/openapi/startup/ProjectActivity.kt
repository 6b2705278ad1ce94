// Stand-in for the IDE platform's ProjectActivity: run in the background after a project is opened (registered as postStartupActivity).
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

interface ProjectActivity {
  suspend fun execute(project: Project)
}
