// Stand-in for rd's BeDSL view registry: the Swing component that shows a BeDSL control (labels bound to their text, grid rows stacked and shown by their visibility, tabs in a tabbed pane).
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.ide.model.uiautomation.BeTabbedControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTabbedPane

fun BeControl.getComponent(lifetime: Lifetime): JComponent {
  val component: JComponent = when (this) {
    is BeGrid -> JPanel().apply {
      layout = BoxLayout(this, BoxLayout.Y_AXIS)
      rows.forEach { (_, control) -> add(control.getComponent(lifetime)) }
    }
    is BeLabel -> JLabel().also { label -> text.advise(lifetime) { label.text = it } }
    is BeTabbedControl -> JTabbedPane().apply {
      tabs.forEach { tab -> addTab(tab.title, tab.content().getComponent(lifetime)) }
    }
    else -> JLabel(id)
  }
  component.name = id
  if (this is BeGrid) visible.advise(lifetime) { component.isVisible = it == ControlVisibility.Visible }
  return component
}
