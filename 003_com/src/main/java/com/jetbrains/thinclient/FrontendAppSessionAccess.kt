package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession

/**
 * The application session of the frontend's protocol client (registered by the connector under [ThinClientId.fakeProtocolId]),
 * or null while the frontend is not connected: the function form of [frontendAppSessionOrNull]
 */
fun getFrontendAppSessionOrNull(): ClientAppSession? = frontendAppSessionOrNull

fun getFrontendAppSession(): ClientAppSession = frontendAppSession
