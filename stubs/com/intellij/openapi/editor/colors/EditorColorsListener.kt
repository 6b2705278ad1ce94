// Stand-in for the IDE platform's EditorColorsListener: told on the application's message bus when the global color scheme changes.
package com.intellij.openapi.editor.colors

fun interface EditorColorsListener {
  fun globalSchemeChange(scheme: EditorColorsScheme?)
}
