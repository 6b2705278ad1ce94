/*
 * When invoked, clears the host's stored unattended session by setting sessionProperty to null.
 */
package com.jetbrains.thinclient.unattendedHost

internal class ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure2(
    private val host: ThinClientUnattendedHostControlHost
) : () -> Unit {
    override fun invoke() {
        host.sessionProperty.value = null
    }
}
