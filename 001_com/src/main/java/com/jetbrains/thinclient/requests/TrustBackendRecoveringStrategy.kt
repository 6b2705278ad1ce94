package com.jetbrains.thinclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategy

// Recovers the requests of the session by trusting the backend: the backend's state wins over the client's.
internal class TrustBackendRecoveringStrategy(val session: ClientAppSession) : RecoveringStrategy
