// Stand-in for the JetBrains Runtime's API (JBR): only the font metrics accessor, which measures with the font and the render context as the JDK does.
package com.jetbrains

import java.awt.Font
import java.awt.FontMetrics
import java.awt.font.FontRenderContext

object JBR {
  private val fontMetricsAccessor = object : FontMetricsAccessor {
    override fun getMetrics(font: Font, context: FontRenderContext): FontMetrics = ContextFontMetrics(font, context)

    override fun codePointWidth(metrics: FontMetrics, codePoint: Int): Float {
      val context = (metrics as? ContextFontMetrics)?.context ?: metrics.fontRenderContext
      return metrics.font.getStringBounds(String(Character.toChars(codePoint)), context).width.toFloat()
    }
  }

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = fontMetricsAccessor

  /** The metrics of a font in a render context (transform, antialiasing and fractional-metrics hints). */
  interface FontMetricsAccessor {
    fun getMetrics(font: Font, context: FontRenderContext): FontMetrics

    fun codePointWidth(metrics: FontMetrics, codePoint: Int): Float
  }

  private class ContextFontMetrics(font: Font, val context: FontRenderContext) : FontMetrics(font) {
    override fun getFontRenderContext(): FontRenderContext = context
  }
}
