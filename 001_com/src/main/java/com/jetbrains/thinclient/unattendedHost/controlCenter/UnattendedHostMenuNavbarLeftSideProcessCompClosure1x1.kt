/*
 * When the session's remote control session first emits within the project's lifetime, gives the
 * component a separator line on its right with 3-pixel horizontal padding and shows it.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.project.Project
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.getLifetime
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import javax.swing.JComponent

internal class UnattendedHostMenuNavbarLeftSideProcessCompClosure1x1(
  private val project: Project,
  private val thisApply: JComponent,
  private val panel: JComponent
) : (UnattendedHostSession) -> Unit {
  override fun invoke(session: UnattendedHostSession) {
    session.model.remoteControlSession.adviseOnce(project.getLifetime()) {
      thisApply.apply {
        thisApply.border =
          JBUI.Borders.compound(
            JBUI.Borders.customLineRight(JBUI.CurrentTheme.CustomFrameDecorations.separatorForeground()),
            JBUI.Borders.empty(0, 3)
          )
        isVisible = true
      }
      // The panel is revalidated and repainted so that the component, now visible, is laid out and
      // drawn with its new border.
      panel.revalidate()
      panel.repaint()
    }
  }
}
