package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service

/**
 * The frontend's application session with the backend (the one its protocol runs in), or null before it is made.
 */
internal val frontendAppSessionOrNull: ClientAppSession?
  get() = ApplicationManager.getApplication().service<ClientSessionsManager>().getSession(ThinClientId.fakeProtocolId) as? ClientAppSession

/**
 * The frontend's application session with the backend; fails before it is made.
 */
internal val frontendAppSession: ClientAppSession
  get() = frontendAppSessionOrNull ?: throw IllegalStateException("The frontend has no application session yet")
