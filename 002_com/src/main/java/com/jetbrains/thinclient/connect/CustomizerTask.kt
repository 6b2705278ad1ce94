/*
 * Builds a SolutionRegistry from the given session and starts it.
 */
package com.jetbrains.thinclient.connect

internal class CustomizerTask private constructor() {
  suspend fun customize(protocolConnectionData: ClientSession2) {
    val customizer = SolutionRegistry(protocolConnectionData)
    customizer.start()
  }
}
