// Stand-in for the IDE platform's EditorFactoryEvent: the editor that an editor factory created.
package com.intellij.openapi.editor.event

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory

class EditorFactoryEvent(val factory: EditorFactory, val editor: Editor)
