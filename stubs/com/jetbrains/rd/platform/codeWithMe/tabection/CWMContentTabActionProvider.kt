// Stand-in for the rd platform's CWMContentTabActionProvider: refreshes the tab actions of the project's tool windows (counts the refreshes).
package com.jetbrains.rd.platform.codeWithMe.tabection

import com.intellij.openapi.project.Project
import java.util.concurrent.atomic.AtomicInteger

object CWMContentTabActionProvider {
  val updates: AtomicInteger = AtomicInteger()

  @JvmStatic
  fun updateAllToolWindowTabs(project: Project) {
    updates.incrementAndGet()
  }
}
