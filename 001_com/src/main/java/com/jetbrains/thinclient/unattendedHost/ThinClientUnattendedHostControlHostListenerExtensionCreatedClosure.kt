/*
 * When invoked, builds an UnattendedHostSession from the given lifetime, model and client session
 * and stores it in the host's sessionProperty, but only if a session key is available.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure(
    private val host: ThinClientUnattendedHostControlHost,
    private val lifetime: Lifetime,
    private val model: CodeWithMeUnattendedHostControlModel,
    private val session: ClientAppSession
) : () -> Unit {
    override fun invoke() {
        // With no session key, it returns early and sessionProperty keeps its current value.
        UnattendedHostSession.sessionKey() ?: return

        // Requires that no session is stored yet; if assertions are disabled, an existing one is
        // silently replaced.
        assert(host.sessionProperty.value == null) {
            assertionMessage
        }

        val unattendedHostSession = UnattendedHostSession(
            lifetime, model, session
        )

        host.sessionProperty.value = unattendedHostSession
    }

    companion object {
        private const val assertionMessage = ""
    }
}
