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
    return if (registry.isActive(session)) session.connection else null
  }
