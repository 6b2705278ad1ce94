/*
 * Closes the session with code 0 whenever invoked, ignoring the cause.
 */
package com.jetbrains.thinclient.session

internal class SessionCloseHandler(
    private val session: ChannelSession,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        session.close(0)
    }
}
