/*
 * Builds up backend drawing operations in an off-screen ARGB image and paints that image onto the
 * Swing panel. applyOperation takes the current color from paint state changes, draws the command
 * into the buffer, notifies listeners and requests a repaint. paint copies the buffer to the
 * screen and then lets listeners draw over it. The buffer and the color persist between calls, so
 * operations accumulate in arrival order, and both entry points do nothing once the lifetime has
 * ended.
 */
package com.jetbrains.thinclient.lux.rendering

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.ide.model.LxColorPaint
import com.jetbrains.rd.ide.model.LxDrawCommand
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxFillRectCommand
import com.jetbrains.rd.ide.model.LxPaintStateChange
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.thinclient.lux.statistic.LuxRendererStatistics
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList

private val logger = logger<LuxRenderer>()

/** Draws a Lux panel: the bitmap buffer into which the backend's drawing operations were applied, then tells its listeners. */
class LuxRenderer(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()
  val statistics: LuxRendererStatistics = LuxRendererStatistics()
  private var buffer: BufferedImage? = null
  private var color: Color = Color.BLACK

  fun paint(g: Graphics2D) {
    if (!lifetime.isAlive) return
    logger.trace("Drawing Lux panel " + panel.width + "x" + panel.height)
    buffer?.let { g.drawImage(it, 0, 0, null) }
    for (listener in listeners) {
      listener.afterBitmapBufferDrawn(g)
    }
  }

  /** Applies one of the backend's drawing operations on the bitmap buffer and tells the listeners. */
  fun applyOperation(operation: LxDrawOperation) {
    if (!lifetime.isAlive) return
    statistics.reportOperation(operation)
    for (change in operation.stateChanges) {
      // Non-color paints leave the previous color in place, and when several color changes arrive
      // the last one wins.
      if (change is LxPaintStateChange) (change.paint as? LxColorPaint)?.let { color = Color(it.rgba, true) }
    }
    val image = bufferOfPanelSize()
    val g = image.createGraphics()
    try {
      g.color = color
      draw(g, operation.command)
    }
    finally {
      g.dispose()
    }
    for (listener in listeners) {
      listener.afterDrawOperationAppliedOnBuffer(operation)
    }
    panel.repaint()
  }

  private fun draw(g: Graphics2D, command: LxDrawCommand) {
    when (command) {
      is LxDrawTextCommand -> g.drawString(command.text, command.x, command.y)
      is LxFillRectCommand -> g.fillRect(command.rect.x, command.rect.y, command.rect.width, command.rect.height)
      else -> logger.warn("Unknown Lux draw command: " + command::class.simpleName)
    }
  }

  private fun bufferOfPanelSize(): BufferedImage {
    // Clamped to 1 because BufferedImage rejects zero sizes, so a 0x0 panel still gets a 1x1
    // buffer.
    val width = maxOf(panel.width, 1)
    val height = maxOf(panel.height, 1)
    val current = buffer
    // The buffer only grows: shrinking the panel from 200x100 to 100x50 keeps reusing the 200x100
    // image.
    if (current != null && current.width >= width && current.height >= height) return current
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    // The old content is copied to the top-left corner of the larger image so earlier operations
    // are kept.
    current?.let { image.createGraphics().apply { drawImage(it, 0, 0, null) }.dispose() }
    buffer = image
    return image
  }
}
