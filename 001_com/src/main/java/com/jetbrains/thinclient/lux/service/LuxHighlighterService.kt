package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.components.service
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import java.awt.Color

/** Draws over every Lux component in one colour while [isHighlighted]; a component added later gets the same. */
class LuxHighlighterService {
  private var registered = false

  @Volatile
  var isHighlighted: Boolean = false
    set(value) {
      field = value
      LuxClientService.getInstance().viewAll { it.panel.repaint() }
    }

  val color: Color = Color(0, 96, 255, 80)

  /** Puts the highlighting on the components there are and, from now on, on each one added. */
  fun registerComponentAdded() {
    synchronized(this) {
      if (registered) return
      registered = true
    }
    val clientService = LuxClientService.getInstance()
    clientService.viewAll { install(it) }
    clientService.addComponentListener(clientService.getLifetime()) { install(it) }
  }

  private fun install(holder: LuxFrontendComponentHolder) {
    holder.addRendererListener(holder.lifetime, LuxHighlighterServiceRegisterComponentAddedClosure1x1(this, holder))
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHighlighterService = service()
  }
}
