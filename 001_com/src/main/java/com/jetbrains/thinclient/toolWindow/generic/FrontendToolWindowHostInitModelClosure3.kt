/*
 * Reacts to any add, update or remove in the map of active tool windows by rerunning the tab
 * update for the whole project.
 */
package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.platform.codeWithMe.tabection.CWMContentTabActionProvider
import com.jetbrains.rd.util.reactive.IViewableMap

internal class FrontendToolWindowHostInitModelClosure3(private val project: Project) : (IViewableMap.Event<String, RdActiveToolWindow>) -> Unit {
  /**
   * The event's key and value are never read.
   */
  override fun invoke(event: IViewableMap.Event<String, RdActiveToolWindow>) {
    CWMContentTabActionProvider.updateAllToolWindowTabs(project)
  }
}
