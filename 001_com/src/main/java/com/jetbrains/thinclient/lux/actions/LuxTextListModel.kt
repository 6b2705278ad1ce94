/*
 * Builds a Swing list model from text that a holder's panel draws. Construction registers a
 * renderer listener under a new lifetime. It then forces the host to repaint, passing a callback
 * that ends that lifetime. Text commands seen while the listener is registered are trimmed,
 * appended and reported to list listeners.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

class LuxTextListModel(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  /**
   * Only grows by appending and is never cleared, so indices already handed out stay valid.
   */
  private val allText = mutableListOf<String>()

  init {
    val listener = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        val disabled = LuxHighlighter.isDisabled()
        val command = operation.command
        val command1: LxDrawTextCommand? = if (disabled) command as LxDrawTextCommand else command as? LxDrawTextCommand
        val cmd = command1 ?: return
        val text = cmd.text.trim()
        if (!if (disabled) text.isNotEmpty() else text.isEmpty()) {
          allText.add(text)
          // Reports one inserted row at the new last index; after the third string is added, the
          // reported range is 2 to 2.
          fireIntervalAdded(this, allText.size - 1, allText.size - 1)
        }
      }
    }
    // The listener lives until the forced repaint has completed
    val definition = LifetimeDefinition()
    holder.panel.addRendererListener(definition, listener)
    holder.panel.forceHostToRepaint(LuxTerminateLifetime(definition))
  }

  override fun getSize(): Int = allText.size

  override fun getElementAt(index: Int): String? = allText[index]
}
