/*
 * Builds a UI-automation component id for the editor in a data context by wrapping that editor's
 * text control id.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.jetbrains.ide.model.uiautomation.ComponentId
import com.jetbrains.rd.ide.model.EditorComponentId
import com.jetbrains.rd.ui.ComponentIdOwner
import com.jetbrains.rdclient.document.getTextControlId

class EditorComponentIdOwner : ComponentIdOwner {
  override fun createComponentId(dataContext: DataContext): ComponentId? {
    val editor = dataContext.getData(PlatformDataKeys.EDITOR) ?: return null
    // Either lookup failing yields null, so a context without an editor or text control gets no
    // id.
    val textControlId = editor.getTextControlId() ?: return null
    return EditorComponentId(textControlId)
  }
}
