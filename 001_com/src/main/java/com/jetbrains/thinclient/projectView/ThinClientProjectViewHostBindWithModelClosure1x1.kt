/*
 * Invoked with a root BeControl, it wraps that control, the host's project, the pane lifetime and
 * the pane model in a ThinClientProjectViewPaneOnBeControl, then adds the new pane to that
 * project's ProjectView so it appears there.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.ProjectView
import com.jetbrains.codeWithMe.model.RdProjectViewPaneBase
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientProjectViewHostBindWithModelClosure1x1(
  private val host: ThinClientProjectViewHost,
  private val paneLifetime: Lifetime,
  private val paneModel: RdProjectViewPaneBase,
) : Function1<BeControl, Unit> {
  override fun invoke(root: BeControl) {
    val pane = ThinClientProjectViewPaneOnBeControl(host.project, paneLifetime, root, paneModel)
    ProjectView.getInstance(host.project).addProjectPane(pane)
  }
}
