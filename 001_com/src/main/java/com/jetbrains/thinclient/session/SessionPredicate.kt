/*
 * Used as a function, it returns true for a Session that matches the id from the stored connection
 * info's sessionId().
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.session.Session

internal class SessionPredicate(private val connectionInfo: ConnectionInfo): (Session) -> Boolean {
    override fun invoke(session: Session): Boolean {
        return session.matches(connectionInfo.sessionId())
    }
}
