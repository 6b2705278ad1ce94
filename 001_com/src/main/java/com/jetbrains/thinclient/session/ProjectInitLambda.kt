/*
 * Coroutine body that asks the connector to initialize the project only when
 * ProjectManagementSettings.shouldManageProjects() is true; otherwise it returns without doing
 * anything.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

internal class ProjectInitLambda(
  private val projectConnector: ProjectConnector,
  private val project: Project,
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (ProjectManagementSettings.shouldManageProjects()) {
      projectConnector.initializeProject(project)
    }
  }
}
