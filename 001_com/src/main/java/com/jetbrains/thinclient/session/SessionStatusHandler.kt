/*
 * Reacts to session status changes; once a free session is reported, it maps the session state and
 * attaches a teardown handler for the given lifetime.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.codeWithMe.model.CWMSessionStatus
import com.jetbrains.rd.platform.codeWithMe.session.SessionStateHolder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.map

private class SessionStatusHandler(
    private val sessionProperty: SessionStateHolder,
    private val sessionHost: SessionHost
) : (Lifetime, CWMSessionStatus?) -> Unit {
    override fun invoke(lifetime: Lifetime, status: CWMSessionStatus?) {
        // Any other status, including null, leaves nothing subscribed.
        if (status == CWMSessionStatus.FREE_SESSION) {
            sessionProperty.stateProperty().map(SessionStateMapper(sessionProperty)).advise(lifetime, SessionTeardownHandler(sessionHost))
        }
    }
}
