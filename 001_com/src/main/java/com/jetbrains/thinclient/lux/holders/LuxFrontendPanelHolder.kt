package com.jetbrains.thinclient.lux.holders

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime

/** A Lux panel of the backend's, shown inside the client's own UI. */
class LuxFrontendPanelHolder(lifetime: Lifetime, model: LxPanel) : LuxFrontendComponentHolder(lifetime, model)
