// Stand-in for the rd client's RecoveringStrategyProvider: an extension that makes the recovering strategy of an application session.
package com.jetbrains.rdclient.requests.recovering

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName

interface RecoveringStrategyProvider {
  fun createRecoveringStrategy(session: ClientAppSession): RecoveringStrategy

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<RecoveringStrategyProvider> = ExtensionPointName("com.intellij.rdclient.recoveringStrategyProvider")
  }
}
