/*
 * Holds the extension point under which TerminationCustomizer implementations are registered and
 * looked up.
 */
package com.jetbrains.thinclient.termination

import com.intellij.openapi.extensions.ExtensionPointName

object TerminationCustomizerPoint {
  @Suppress("UnstableApiUsage")
  val extensionPoint: ExtensionPointName<TerminationCustomizer> =
    ExtensionPointName.create("com.jetbrains.thinclient.guestTerminationCustomizer")
}
