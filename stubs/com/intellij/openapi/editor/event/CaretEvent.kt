// Stand-in for the IDE platform's CaretEvent: a caret moved from one offset to another.
package com.intellij.openapi.editor.event

class CaretEvent(val oldOffset: Int, val newOffset: Int)
