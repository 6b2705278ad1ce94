// Stand-in for the rd platform's CodeWithMeToolWindowFactory: the registration task of the Code With Me tool window.
package com.jetbrains.rd.platform.codeWithMe.toolWindow

import com.intellij.openapi.wm.RegisterToolWindowTask

object CodeWithMeToolWindowFactory {
  const val TOOL_WINDOW_ID: String = "CodeWithMe"

  @JvmStatic
  val toolWindowTask: RegisterToolWindowTask
    get() = RegisterToolWindowTask(TOOL_WINDOW_ID)
}
