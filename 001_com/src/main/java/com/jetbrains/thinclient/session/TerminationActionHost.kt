package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.termination.TerminationAction2

/**
 * The guest's active session as to its end: [Session.terminationAction] fires the action that the session ends with.
 */
class TerminationActionHost private constructor() {
  private val session = Session()

  fun session(): Session = session

  class Session {
    private val terminationAction = Signal<TerminationAction2>()

    fun terminationAction(): ISignal<TerminationAction2> = terminationAction
  }

  companion object {
    val active: TerminationActionHost = TerminationActionHost()
  }
}
