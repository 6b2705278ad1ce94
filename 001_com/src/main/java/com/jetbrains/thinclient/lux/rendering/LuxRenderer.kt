package com.jetbrains.thinclient.lux.rendering

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.util.concurrent.CopyOnWriteArrayList

private val logger = logger<LuxRenderer>()

/** Draws a Lux panel: the bitmap buffer that the backend sent (none yet in this client), then tells its listeners. */
class LuxRenderer(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  fun paint(g: Graphics2D) {
    if (!lifetime.isAlive) return
    logger.trace("Drawing Lux panel " + panel.width + "x" + panel.height)
    for (listener in listeners) {
      listener.afterBitmapBufferDrawn(g)
    }
  }
}
