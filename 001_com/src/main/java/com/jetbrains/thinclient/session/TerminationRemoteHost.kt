package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.B.e
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal

/**
 * The remote side's requests to end the guest's session: [Model.terminationRequested] fires the termination model
 * (reason and message) that the session is to end with.
 */
class TerminationRemoteHost private constructor() {
  private val model = Model()

  fun model(): Model = model

  class Model {
    private val terminationRequested = Signal<e>()

    fun terminationRequested(): ISignal<e> = terminationRequested
  }

  companion object {
    val instance: TerminationRemoteHost = TerminationRemoteHost()
  }
}
