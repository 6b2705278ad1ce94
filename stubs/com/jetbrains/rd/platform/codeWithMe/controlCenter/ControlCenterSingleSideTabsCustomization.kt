// Stand-in for the rd platform's ControlCenterSingleSideTabsCustomization: a tab that one side (here the client) adds to the control center.
package com.jetbrains.rd.platform.codeWithMe.controlCenter

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

interface ControlCenterSingleSideTabsCustomization {
  val title: String

  fun getControl(lifetime: Lifetime, project: Project): BeControl

  companion object {
    val EP_NAME: ExtensionPointName<ControlCenterSingleSideTabsCustomization> =
      ExtensionPointName("com.jetbrains.codeWithMe.controlCenterSingleSideTabsCustomization")
  }
}
