package com.jetbrains.thinclient.lux.holders

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Window

/** Holds the client's side of one of the backend's Lux components for as long as [lifetime] lives. */
open class LuxFrontendComponentHolder(val lifetime: Lifetime, val model: LxPanel) {
  val panel: LuxFrontendPanel = LuxFrontendPanel().also { it.model = model }
  private val renderer = LuxRenderer(lifetime, panel).also { panel.renderer = it }
  val eventSynchronizer: LuxEventSynchronizer = LuxEventSynchronizer(model).also { it.attachPanel(lifetime, panel) }

  init {
    model.drawOperations.advise(lifetime) { renderer.applyOperation(it) }
  }

  val creationStack: String?
    get() = model.creationStack

  /** The component's own window, for a Lux window of the backend's; none for a panel. */
  open val window: Window?
    get() = null

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    panel.addRendererListener(lifetime, listener)
  }

  override fun toString(): String =
    this::class.simpleName + "(" + (creationStack?.lineSequence()?.firstOrNull() ?: "") + ")"
}
