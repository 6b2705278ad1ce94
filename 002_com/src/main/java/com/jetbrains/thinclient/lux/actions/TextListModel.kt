/*
 * Collects the trimmed, non-empty strings of text draw commands applied to a frontend component's
 * render buffer into a Swing list model. Construction registers a renderer listener under its own
 * lifetime and asks the host to repaint. The repaint callback terminates that lifetime, so text is
 * gathered only until the callback runs.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

internal class TextListModel(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  init {
    val onAfterLastDrawCommand = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        val command = operation.command as? LxDrawTextCommand ?: return
        val textFromOperation = command.text.trim()
        // Whitespace-only text is dropped, so every row holds visible text.
        if (textFromOperation.isEmpty()) return
        allText.add(textFromOperation)
        fireIntervalAdded(this, allText.size - 1, allText.size - 1)
      }
    }

    val disposable = LifetimeDefinition()
    holder.panel.addRendererListener(disposable, onAfterLastDrawCommand)
    holder.panel.forceHostToRepaint { disposable.terminate() }
  }

  private val allText = mutableListOf<String>()

  override fun getSize(): Int = allText.size

  override fun getElementAt(index: Int): String {
    return allText[index]
  }
}
