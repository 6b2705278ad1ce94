/*
 * Contract for capturing a value from a project and applying it back; DEFAULT is NoOpDataStore.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.project.Project

interface ProjectDataStore<T> {
  companion object {
    @JvmField
    val DEFAULT: NoOpDataStore = NoOpDataStore
  }

  fun storeData(project: Project): T

  fun applyData(project: Project, data: T)
}
