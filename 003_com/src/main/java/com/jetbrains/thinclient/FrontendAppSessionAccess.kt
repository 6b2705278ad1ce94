package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service

/**
 * The application session of the frontend's protocol client (registered by the connector under [ThinClientId.fakeProtocolId]),
 * or null while the frontend is not connected
 */
fun getFrontendAppSessionOrNull(): ClientAppSession? =
  ApplicationManager.getApplication().service<ClientSessionsManager>().getSession(ThinClientId.fakeProtocolId) as? ClientAppSession

fun getFrontendAppSession(): ClientAppSession =
  getFrontendAppSessionOrNull() ?: throw IllegalStateException("The frontend has no application session")
