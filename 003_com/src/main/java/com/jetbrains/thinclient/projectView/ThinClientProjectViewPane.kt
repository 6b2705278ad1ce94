package com.jetbrains.thinclient.projectView

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import javax.swing.JTree

/**
 * A project view pane that shows the backend's pane model in a tree
 */
internal class ThinClientProjectViewPane(val project: Project, model: RdProjectViewAsyncPane) : Disposable {
  val binding = ThinClientProjectViewPaneBinding(model)

  val tree = JTree(arrayOf<Any>())

  override fun dispose() {
  }
}
