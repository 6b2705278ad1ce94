// Stand-in for the IDE platform's CaretModel: one caret's offset; moving it tells the caret listeners.
package com.intellij.openapi.editor

import com.intellij.openapi.editor.event.CaretEvent
import com.intellij.openapi.editor.event.CaretListener
import java.util.concurrent.CopyOnWriteArrayList

class CaretModel {
  private val listeners = CopyOnWriteArrayList<CaretListener>()

  @Volatile
  var offset: Int = 0
    private set

  fun addCaretListener(listener: CaretListener) {
    listeners.add(listener)
  }

  fun moveToOffset(offset: Int) {
    val old = this.offset
    if (old == offset) return
    this.offset = offset
    val event = CaretEvent(old, offset)
    for (listener in listeners) listener.caretPositionChanged(event)
  }
}
