// Stand-in for the IDE platform's ReaderModeSettings: whether a project's files open in reader mode (one value per project, off by default).
package com.intellij.codeInsight.actions

import com.intellij.openapi.project.Project
import java.util.WeakHashMap

class ReaderModeSettings {
  @Volatile
  var enabled: Boolean = false

  companion object {
    private val instances = WeakHashMap<Project, ReaderModeSettings>()

    @JvmStatic
    fun getInstance(project: Project): ReaderModeSettings = synchronized(instances) { instances.getOrPut(project) { ReaderModeSettings() } }
  }
}
