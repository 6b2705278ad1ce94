package com.jetbrains.thinclient.connect

import com.intellij.openapi.project.Project

/**
 * Stores data of a project and applies it back to a project.
 */
public interface ProjectDataStore<T : Any> {
  public fun storeData(project: Project): T
  public fun applyData(project: Project, data: T)

  public companion object
}
