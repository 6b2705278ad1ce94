/*
 * Contract for suppliers of a termination action, found through ExtensionHolder's extension point.
 */
package com.jetbrains.thinclient.connect.events

interface TerminationCustomizer {

  suspend fun getTerminationActionSuspending(): TerminationAction?

  companion object {
    val extensionHolder = ExtensionHolder
  }
}
