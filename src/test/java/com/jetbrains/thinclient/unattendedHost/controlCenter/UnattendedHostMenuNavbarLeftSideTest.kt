/*
 * Checks the control center's label on the navigation bar. Every NavBarLeftSideExtension runs on
 * an empty panel with a minimal project, and together they must add exactly one component, hidden
 * and holding one button. Starting a frontend session and reading the unattended-host control
 * model then makes the label visible with a compound border.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.codeWithMe.ClientId
import com.intellij.ide.navigationToolbar.NavBarLeftSideExtension
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.border.CompoundBorder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostMenuNavbarLeftSideTest {
  private val project = object : Project {
    override fun getName() = "navbar-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the navigation bar gets the control center's label, shown once the unattended host's session opens`() {
    loadDescriptors()
    val panel = JPanel()
    // Runs every registered extension; single() below then requires that exactly one component was
    // added in total.
    NavBarLeftSideExtension.EP_NAME.extensionList.forEach { it.process(panel, project) }
    val label = panel.components.single() as JComponent
    // Hidden while no session exists.
    assertFalse(label.isVisible)
    assertEquals("Backend Control Center", UIUtil.uiTraverser(label).preOrderDfsTraversal().filterIsInstance<AbstractButton>().single().text)

    val testSession = FrontendTestSession(ClientId("navbar-test"))

    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    try {
      // the backend creates its control model: the unattended host's session opens and the label shows with its separator
      protocol.codeWithMeUnattendedHostControlModel
      assertTrue(label.isVisible)
      // The compound border is the sign that the separator was added.
      assertTrue(label.border is CompoundBorder)
    }
    finally {
      // Ended even on failure, so the session does not outlive the test.
      lifetime.terminate()
    }
  }
}
