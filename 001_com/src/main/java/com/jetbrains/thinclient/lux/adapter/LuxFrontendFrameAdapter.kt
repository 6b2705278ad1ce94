package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Window
import javax.swing.JComponent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Binds one of the backend's Lux windows to a window of the client's around its panel, shown and hidden as the model says. */
class LuxFrontendFrameAdapter(private val lifetime: Lifetime, private val model: LxWindow, val panel: LuxFrontendPanel) {
  // Made on first use, on the event thread: a window needs a display
  val frame: Window by lazy { LuxFrame() }
  private var frameMade = false

  init {
    panel.isVisible = false
    model.visible.advise(lifetime) { setVisible(it) }
    lifetime.onTermination {
      SwingUtilities.invokeLater { if (frameMade) frame.dispose() }
    }
  }

  fun setVisible(visible: Boolean) {
    if (visible) {
      lifetime.coroutineScope.launch(Dispatchers.EDT, block = LuxFrontendFrameAdapterSetVisibleClosure(this))
    }
    else {
      SwingUtilities.invokeLater {
        panel.isVisible = false
        if (frameMade) frame.isVisible = false
      }
    }
  }

  private inner class LuxFrame : DialogWrapper(null, true, IdeModalityType.MODELESS) {
    init {
      frameMade = true
      title = model.title
      init()
      setSize(maxOf(width, 320), maxOf(height, 240))
    }

    override fun createCenterPanel(): JComponent = panel

    // A Lux window has no button row of the client's: the backend draws all of it
    override fun createSouthPanel(): JComponent? = null
  }
}
