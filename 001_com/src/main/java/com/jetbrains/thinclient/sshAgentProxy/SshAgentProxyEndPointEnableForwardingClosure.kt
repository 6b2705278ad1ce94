/*
 * Turns SSH agent forwarding on or off through the solution's sshAgentProxyModel. When enabling an
 * uninitialized endpoint, it first registers identity and signing request handlers on the
 * endpoint's scheduler, then sets the enabled flag.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.thinclient.session.SolutionResolver
import kotlinx.coroutines.CoroutineScope

internal class SshAgentProxyEndPointEnableForwardingClosure(
    private val enable: Boolean,
    private val endPoint: SshAgentProxyEndPoint
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing to disable if forwarding was never set up
        if (!enable && !endPoint.initialized) return

        val model = SolutionResolver.getSolution(endPoint.project).sshAgentProxyModel
        if (!endPoint.initialized) {
            model.requestIdentities.set(null, endPoint.scheduler, SshAgentProxyEndPointEnableForwardingClosure1x1(endPoint))
            model.signRequest.set(null, endPoint.scheduler, SshAgentProxyEndPointEnableForwardingClosure1x2(endPoint))
        }
        // This runs on every call that gets past the early return, so an initialized endpoint can
        // be switched either way.
        model.enabled.set(enable)
    }
}
