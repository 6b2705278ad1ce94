package com.jetbrains.thinclient.lux.holders

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

/** Holds the client's side of one of the backend's Lux panels for as long as [lifetime] lives. */
class LuxFrontendComponentHolder(val lifetime: Lifetime, val model: LxPanel) {
  val panel: LuxFrontendPanel = LuxFrontendPanel()
  private val renderer = LuxRenderer(lifetime, panel).also { panel.renderer = it }
  val eventSynchronizer: LuxEventSynchronizer = LuxEventSynchronizer(model).also { it.attachPanel(lifetime, panel) }

  val creationStack: String?
    get() = model.creationStack

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.add(listener)
    lifetime.onTermination { renderer.listeners.remove(listener) }
  }
}
