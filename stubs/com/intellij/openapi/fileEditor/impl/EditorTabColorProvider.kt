// Stand-in for the IDE platform's EditorTabColorProvider: an extension that colours an editor tab.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.extensions.ExtensionPointName

interface EditorTabColorProvider {
  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<EditorTabColorProvider> = ExtensionPointName("com.intellij.editorTabColorProvider")
  }
}
