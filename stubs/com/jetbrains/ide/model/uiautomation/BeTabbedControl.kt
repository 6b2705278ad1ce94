// Stand-in for the generated rd model BeTabbedControl: BeDSL tabs, each a title and the control made when shown.
package com.jetbrains.ide.model.uiautomation

class BeTabbedControl : BeControl("BeTabbedControl") {
  class BeTab(val title: String, val content: () -> BeControl)

  val tabs: MutableList<BeTab> = ArrayList()

  fun addTab(title: String, content: () -> BeControl) {
    tabs.add(BeTab(title, content))
  }
}
