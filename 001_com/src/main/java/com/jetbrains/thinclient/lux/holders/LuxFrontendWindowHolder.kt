package com.jetbrains.thinclient.lux.holders

import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendFrameAdapter
import java.awt.Window

/** A Lux window of the backend's: its panel in a window of its own, shown while the backend's model says so. */
class LuxFrontendWindowHolder(lifetime: Lifetime, model: LxWindow) : LuxFrontendComponentHolder(lifetime, model) {
  val adapter: LuxFrontendFrameAdapter = LuxFrontendFrameAdapter(lifetime, model, panel)

  override val window: Window
    get() = adapter.frame
}
