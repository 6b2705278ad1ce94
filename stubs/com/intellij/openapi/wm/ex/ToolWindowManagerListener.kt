// Stand-in for the IDE platform's ToolWindowManagerListener: told when a tool window of the project is shown, hidden or activated.
package com.intellij.openapi.wm.ex

import com.intellij.openapi.wm.ToolWindowManager

interface ToolWindowManagerListener {
  fun stateChanged(toolWindowManager: ToolWindowManager) {
  }
}
