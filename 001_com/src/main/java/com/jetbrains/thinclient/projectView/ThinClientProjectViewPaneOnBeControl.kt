package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.ProjectView
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewPaneBase
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * A project view pane whose content is a control that the backend draws; it lasts as long as the backend's pane
 */
internal class ThinClientProjectViewPaneOnBeControl(
  project: Project,
  val paneLifetime: Lifetime,
  val root: BeControl,
  private val paneModel: RdProjectViewPaneBase,
) : AbstractProjectViewPane(project) {
  init {
    paneLifetime.onTermination { ProjectView.getInstance(project).removeProjectPane(this) }
  }

  override fun getId(): String = paneModel.id
}
