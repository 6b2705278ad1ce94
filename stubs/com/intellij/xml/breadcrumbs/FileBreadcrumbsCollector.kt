// Stand-in for the IDE platform's FileBreadcrumbsCollector: an extension that gives the breadcrumbs of an editor position.
package com.intellij.xml.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.ui.components.breadcrumbs.Crumb

abstract class FileBreadcrumbsCollector {
  abstract fun computeCrumbs(editor: Editor, offset: Int): Iterable<Crumb>

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<FileBreadcrumbsCollector> = ExtensionPointName("com.intellij.fileBreadcrumbsCollector")
  }
}
