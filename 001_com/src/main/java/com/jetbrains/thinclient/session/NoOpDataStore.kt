package com.jetbrains.thinclient.session

import com.intellij.openapi.project.Project

/**
 * The store that keeps nothing: [ProjectDataStore.DEFAULT].
 */
object NoOpDataStore : ProjectDataStore<Unit> {
  override fun storeData(project: Project) {
  }

  override fun applyData(project: Project, data: Unit) {
  }
}
