/*
 * Extension filter predicate that returns false for every extension, whatever its class name or
 * adapter.
 */
package com.jetbrains.thinclient

import com.intellij.openapi.extensions.impl.ExtensionComponentAdapter

internal object AlwaysRejectExtensionFilter : (String?, ExtensionComponentAdapter) -> Boolean {

  override fun invoke(className: String?, adapter: ExtensionComponentAdapter): Boolean = false
}
