// Stand-in for the rd platform's ToolWindowContentTabNameProvider: the name a tool window tab is known by between clients (its display name).
package com.jetbrains.rd.platform.codeWithMe.toolWindow

import com.intellij.openapi.project.Project
import com.intellij.ui.content.Content

object ToolWindowContentTabNameProvider {
  @JvmStatic
  fun getContentName(project: Project, toolWindowId: String, content: Content): String? = content.displayName
}
