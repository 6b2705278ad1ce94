package com.jetbrains.thinclient.actions.connection

import com.jetbrains.rd.platform.codeWithMe.f.U.U
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.connect.ThinClientSessions

/**
 * The client's live connection to the backend (its wire and transport), or null when it is not connected.
 */
internal val connectionOrNull: U?
  get() {
    val registry = ThinClientSessions.getInstance().registry()
    val session = registry.session(ThinClientId.getInstance()) ?: return null
    val connection = session.connection
    // the registry may still list a session whose wire has just failed
    return if (registry.isActive(session) && connection.client.connected.value) connection else null
  }
