/*
 * Supplies the thin client's recovering strategy for requests by binding a
 * TrustBackendRecoveringStrategy to the given session.
 */
package com.jetbrains.thinclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategy
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategyProvider

class ThinClientRecoveringStrategyProvider : RecoveringStrategyProvider {
  /**
   * Each call builds a new strategy, so two sessions never receive the same instance.
   */
  override fun createRecoveringStrategy(session: ClientAppSession): RecoveringStrategy = TrustBackendRecoveringStrategy(session)
}
