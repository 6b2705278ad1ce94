/*
 * Exercises UnattendedHostMenuLabelAction with a hand-built data context that holds a minimal
 * project and a panel as the clicked component. A tab customization registered on the extension
 * point records the lifetime it is given. The first click opens a popup showing the project name,
 * the tab and a log button. Moving the panel closes that popup through a component listener the
 * action added. A further click opens a new popup and the next one closes it, which ends the tab's
 * lifetime and removes that listener.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.Project
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.codeWithMe.controlCenter.ControlCenterSingleSideTabsCustomization
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import java.awt.Container
import java.awt.event.ComponentEvent
import javax.swing.AbstractButton
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTabbedPane
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostMenuLabelActionTest {
  /**
   * A project whose fixed name is what the popup's label and the tab's text are checked against.
   */
  private val project = object : Project {
    override fun getName() = "control-center-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  /**
   * Flattens a component tree depth first, putting the component itself first, so that assertions
   * can search every nested child.
   */
  private fun Component.all(): List<Component> = listOf(this) + ((this as? Container)?.components?.flatMap { it.all() } ?: emptyList())

  @Test
  fun `the label opens the control center with the client's tabs and closes it when the label moves`() {
    loadDescriptors()
    var tabLifetime: Lifetime? = null
    ControlCenterSingleSideTabsCustomization.EP_NAME.register(object : ControlCenterSingleSideTabsCustomization {
      override val title = "Connection"
      override fun getControl(lifetime: Lifetime, project: Project): BeControl {
        // Kept so the test can check, after the popup closes, that this lifetime was terminated.
        tabLifetime = lifetime
        return BeControl("connection of ${project.name}")
      }
    })
    val label = JPanel()
    val action = ActionManager.getInstance().getAction("UnattendedHostMenuLabelAction") as UnattendedHostMenuLabelAction
    // Answers only the project and context-component keys, matched by name; every other key yields
    // null.
    val context = DataContext {
      when (it) {
        CommonDataKeys.PROJECT.name -> project
        PlatformDataKeys.CONTEXT_COMPONENT.name -> label
        else -> null
      }
    }
    action.actionPerformed(AnActionEvent(context, action.templatePresentation.clone(), "MainToolbar"))

    // popup holds the currently open popup and is null once the action has closed it.
    val popup = action.popup!!
    assertTrue(popup.isVisible)
    val components = popup.content.all()
    assertTrue(components.any { it is JLabel && it.text == "control-center-demo" })
    val tabs = components.filterIsInstance<JTabbedPane>().single()
    assertEquals("Connection", tabs.getTitleAt(0))
    assertTrue(components.any { it is JLabel && it.text == "connection of control-center-demo" })
    assertTrue(components.any { it is AbstractButton && it.text == "Collect Client Logs" })

    // The listener list is copied before dispatch, so a listener may remove itself while it
    // handles the move.
    label.componentListeners.toList().forEach { it.componentMoved(ComponentEvent(label, ComponentEvent.COMPONENT_MOVED)) }
    assertTrue(popup.isDisposed)

    // a second click after the popup closed opens a new one; a third one closes it and ends its tabs' lifetime
    action.actionPerformed(AnActionEvent(context, action.templatePresentation.clone(), "MainToolbar"))
    assertTrue(action.popup!!.isVisible)
    action.actionPerformed(AnActionEvent(context, action.templatePresentation.clone(), "MainToolbar"))
    assertNull(action.popup)
    // The closing click must have terminated the lifetime that was given to the tab.
    assertTrue(!tabLifetime!!.alive)
    // After the closing click, no listener of this type may remain on the label.
    assertEquals(0, label.componentListeners.count { it is UnattendedHostMenuLabelActionActionPerformedClosure3 })
  }
}
