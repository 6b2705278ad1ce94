// Stand-in for the IDE platform's CaretListener: told when a caret moves.
package com.intellij.openapi.editor.event

interface CaretListener {
  fun caretPositionChanged(event: CaretEvent) {
  }
}
