package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.ide.navigationToolbar.NavBarLeftSideExtension
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.util.getLifetime
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import javax.swing.JComponent

/**
 * The unattended host's menu on the left side of the navigation bar: the backend control center's label, hidden until the
 * unattended host's session has its remote-control session, then shown with a separator on its right.
 */
class UnattendedHostMenuNavbarLeftSide : NavBarLeftSideExtension {
  override fun process(panel: JComponent, project: Project) {
    val comp = menuLabel().apply {
      isVisible = false
      ThinClientUnattendedHostControlHost.getInstance().sessionProperty.advise(project.getLifetime()) { session ->
        if (session != null) UnattendedHostMenuNavbarLeftSideProcessCompClosure1x1(project, this, panel).invoke(session)
      }
    }
    panel.add(comp)
  }

  // The control center's label action as a button.
  private fun menuLabel(): JComponent {
    val actionManager = ActionManager.getInstance()
    val group = DefaultActionGroup().apply { add(actionManager.getAction(LABEL_ACTION_ID)) }
    return actionManager.createActionToolbar(PLACE, group, true).component
  }

  companion object {
    const val LABEL_ACTION_ID: String = "UnattendedHostMenuLabelAction"
    const val PLACE: String = "UnattendedHostMenuNavbar"
  }
}
