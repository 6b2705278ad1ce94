/*
 * Exposes the extension point through which TerminationCustomizer implementations are registered
 * and looked up.
 */
package com.jetbrains.thinclient.connect.events

import com.intellij.openapi.extensions.ExtensionPointName

object ExtensionHolder {
  val extensionPoint = ExtensionPointName.create<TerminationCustomizer>(
    "com.jetbrains.thinclient.terminationCustomizer"
  )
}
