// Stand-in for the IDE platform's ProjectManagerEx: the open projects; a new project; opening one makes its preloaded services and runs the registered post-startup activities in the background.
package com.intellij.openapi.project.ex

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.startup.ProjectActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProjectManagerEx private constructor() {
  val openProjects: Array<Project>
    get() = ProjectManager.getInstance().openProjects

  /**
   * Adds the project to the open ones, makes its preloaded services and starts its post-startup activities; the job ends when
   * they have run. A project that is open already is not opened again.
   */
  fun openProject(project: Project): Job {
    if (project in openProjects) return Job().apply { complete() }
    ProjectManager.getInstance().addOpenProject(project)
    for (service in ExtensionPointName<Class<*>>("com.intellij.projectService").extensionList) {
      project.getService(service)
    }
    return (ApplicationManager.getApplication() as ComponentManagerEx).coroutineScope.launch {
      for (activity in ExtensionPointName<ProjectActivity>("com.intellij.postStartupActivity").extensionList) {
        activity.execute(project)
      }
    }
  }

  /** A new project named [name]: not the default (template) one, without a directory; [openProject] opens it. */
  fun newProject(name: String): Project = ProjectImpl(name)

  fun closeProject(project: Project) {
    ProjectManager.getInstance().removeOpenProject(project)
  }

  companion object {
    private val instance = ProjectManagerEx()

    @JvmStatic
    fun getInstanceEx(): ProjectManagerEx = instance
  }
}

// A plain named project of this application.
internal open class ProjectImpl(private val name: String) : Project {
  @Volatile
  private var disposed = false

  override fun getName(): String = name

  override fun isDisposed(): Boolean = disposed

  override fun dispose() {
    disposed = true
  }
}
