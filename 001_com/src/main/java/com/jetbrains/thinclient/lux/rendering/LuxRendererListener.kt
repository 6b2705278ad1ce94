package com.jetbrains.thinclient.lux.rendering

import java.awt.Graphics2D

/** Told by [LuxRenderer] while it draws a Lux panel. */
abstract class LuxRendererListener {
  open fun afterBitmapBufferDrawn(g: Graphics2D) {
  }
}
