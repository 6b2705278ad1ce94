/*
 * Application-level service exposing a Signal that fires TerminationAction values to its
 * subscribers.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.components.Service
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.connect.events.TerminationAction

@Service(Service.Level.APP)
class SolutionService {
  val solutions: Signal<TerminationAction> = Signal()

  companion object
}
