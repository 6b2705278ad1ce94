package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.im.InputMethodRequests
import javax.swing.JPanel

/** The Swing panel that shows one of the backend's Lux panels; its renderer draws it. */
class LuxFrontendPanel : JPanel(null) {
  var renderer: LuxRenderer? = null
  private var requests: InputMethodRequests? = null

  override fun getInputMethodRequests(): InputMethodRequests? = requests

  fun setInputMethodRequests(requests: InputMethodRequests?) {
    this.requests = requests
  }

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    renderer?.paint(g as Graphics2D)
  }

  /** The backend's panel model that this panel shows. */
  var model: LxPanel? = null

  /** The listener is told by the renderer while [lifetime] lives. */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    val renderer = renderer ?: return
    renderer.listeners.add(listener)
    lifetime.onTermination { renderer.listeners.remove(listener) }
  }

  /** Asks the backend to paint the whole panel again; [repaintFinishCb] runs once the backend has sent its drawing. */
  fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    val model = model ?: return
    model.requestRepaint.start(Lifetime.Eternal, Unit).whenDone { repaintFinishCb?.invoke() }
  }
}
