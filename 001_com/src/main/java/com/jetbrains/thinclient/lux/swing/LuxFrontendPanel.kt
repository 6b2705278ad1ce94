package com.jetbrains.thinclient.lux.swing

import com.jetbrains.thinclient.lux.rendering.LuxRenderer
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
}
