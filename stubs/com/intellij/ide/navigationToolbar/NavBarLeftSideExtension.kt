// Stand-in for the IDE platform's navigation bar left-side extension: adds components to the left side of a project's navigation bar panel.
package com.intellij.ide.navigationToolbar

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import javax.swing.JComponent

interface NavBarLeftSideExtension {
  fun process(panel: JComponent, project: Project)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<NavBarLeftSideExtension> = ExtensionPointName("com.intellij.navBarLeftSideExtension")
  }
}
