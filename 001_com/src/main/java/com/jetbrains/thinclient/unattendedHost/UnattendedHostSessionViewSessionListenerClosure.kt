/*
 * Forwards display configuration changes to the host, which refreshes graphics devices for the one
 * session captured at construction; palette changes do nothing.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import sun.awt.DisplayChangedListener

class UnattendedHostSessionViewSessionListenerClosure internal constructor(
    private val host: UnattendedHostSession,
    private val session: RemoteControlSession,
) : DisplayChangedListener {

    override fun displayChanged() {
        host.updateGraphicsDevices(session)
    }

    override fun paletteChanged() {}

}
