// Stand-in for the rd platform's GuestRdPortalLifetimeService: the guest's session, whose signal fires why the host ended it.
package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal

class GuestRdPortalLifetimeService {
  private val terminationReason = Signal<GuestTerminationModel>()

  fun terminationReasonSignal(): ISignal<GuestTerminationModel> = terminationReason

  companion object {
    private val instance = GuestRdPortalLifetimeService()

    @JvmStatic
    fun getInstance(): GuestRdPortalLifetimeService = instance
  }

  // The session's model: its termination signal fires when the backend disconnects the guest for good.
  class Model {
    val terminationSignal: ISignal<Unit> = Signal()
  }

  private val model = Model()

  fun model(): Model = model
}
