// Stand-in for the IDE platform's EditorTabTitleProvider: an extension that gives the title of an editor tab.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.extensions.ExtensionPointName

interface EditorTabTitleProvider {
  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<EditorTabTitleProvider> = ExtensionPointName("com.intellij.editorTabTitleProvider")
  }
}
