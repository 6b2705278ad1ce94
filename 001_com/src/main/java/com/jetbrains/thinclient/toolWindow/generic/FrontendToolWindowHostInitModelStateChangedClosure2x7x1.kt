package com.jetbrains.thinclient.toolWindow.generic

import kotlin.reflect.KMutableProperty0

/** The bound reference `host::isUpdatingState`: the host's guard against re-entrant state updates. */
internal class FrontendToolWindowHostInitModelStateChangedClosure2x7x1(host: FrontendToolWindowHost) :
  KMutableProperty0<Boolean> by host::isUpdatingState
