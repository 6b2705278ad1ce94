package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.swing.fillRect
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import java.awt.Color
import java.awt.Graphics2D
import java.awt.Rectangle
import java.util.WeakHashMap

/** Marks a Lux component on screen: while highlighted, its panel is drawn over in a translucent colour. */
internal class LuxHighlighter private constructor(private val holder: LuxFrontendComponentHolder) : LuxRendererListener {
  private var highlighted = false

  fun isHighlighted(): Boolean = highlighted

  fun setHighlighted(value: Boolean) {
    highlighted = value
    holder.panel.repaint()
  }

  override fun afterBitmapBufferDrawn(g: Graphics2D) {
    if (!highlighted) return
    g.fillRect(Rectangle(0, 0, holder.panel.width, holder.panel.height), COLOR)
  }

  companion object {
    @JvmField
    val COLOR: Color = Color(255, 0, 0, 96)

    private val highlighters = WeakHashMap<LuxFrontendComponentHolder, LuxHighlighter>()

    // Flow guard of the obfuscator's: true keeps the Lux debug tools (creation stacks, inspector lists) on their normal path
    @Volatile
    private var enabled = true

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
      enabled = value
    }

    fun isActive(): Boolean = enabled

    fun isDisabled(): Boolean = !enabled

    fun getForComponent(holder: LuxFrontendComponentHolder): LuxHighlighter? = synchronized(highlighters) { highlighters[holder] }

    fun installOn(holder: LuxFrontendComponentHolder): LuxHighlighter {
      val highlighter = LuxHighlighter(holder)
      synchronized(highlighters) { highlighters[holder] = highlighter }
      holder.addRendererListener(holder.lifetime, highlighter)
      holder.lifetime.onTermination { synchronized(highlighters) { highlighters.remove(holder) } }
      return highlighter
    }
  }
}
