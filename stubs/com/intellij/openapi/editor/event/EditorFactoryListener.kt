// Stand-in for the IDE platform's EditorFactoryListener: told when an editor is created.
package com.intellij.openapi.editor.event

interface EditorFactoryListener {
  fun editorCreated(event: EditorFactoryEvent) {
  }
}
