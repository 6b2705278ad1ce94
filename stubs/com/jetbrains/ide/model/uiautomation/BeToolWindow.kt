// Stand-in for the generated rd UI-automation model's BeToolWindow and BeToolWindowState: a tool window's state as the backend sees it.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.OptProperty

enum class BeToolWindowState { Hidden, Active, ActiveAndFocused }

class BeToolWindow(val id: String) {
  val state: OptProperty<BeToolWindowState> = OptProperty()
}
