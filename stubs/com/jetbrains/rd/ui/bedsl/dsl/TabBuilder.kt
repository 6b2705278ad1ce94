// Stand-in for rd's BeDSL TabBuilder: adds the tabs of a tabbed control.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeTabbedControl

class TabBuilder(internal val control: BeTabbedControl) {
  fun tab(title: String, content: () -> BeControl) {
    control.addTab(title, content)
  }
}

fun tabbedPane(init: TabBuilder.() -> Unit): BeTabbedControl = BeTabbedControl().also { TabBuilder(it).init() }
