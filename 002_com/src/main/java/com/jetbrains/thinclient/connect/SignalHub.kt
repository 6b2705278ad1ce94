package com.jetbrains.thinclient.connect

import com.jetbrains.rd.platform.codeWithMe.session.GuestRdPortalLifetimeService

// The signals the backend sends about the client's connection: connectionErrorSignal's model fires terminationSignal
// when the backend disconnects the client for good.
internal object SignalHub {
  val connectionErrorSignal: GuestRdPortalLifetimeService
    get() = GuestRdPortalLifetimeService.getInstance()
}
