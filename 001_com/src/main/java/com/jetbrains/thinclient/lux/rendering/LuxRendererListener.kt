package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import java.awt.Graphics2D

/** Told by [LuxRenderer] while it draws a Lux panel. */
interface LuxRendererListener {
  fun afterBitmapBufferDrawn(g: Graphics2D) {
  }

  fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
  }
}
