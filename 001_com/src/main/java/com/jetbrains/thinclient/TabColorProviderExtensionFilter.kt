/*
 * Extension filter that accepts only the thin client editor tab color provider, matched by exact
 * class name; null is rejected.
 */
package com.jetbrains.thinclient

import com.intellij.openapi.extensions.impl.ExtensionComponentAdapter
import com.jetbrains.thinclient.editors.ThinClientEditorTabColorProvider

internal object TabColorProviderExtensionFilter : (String?, ExtensionComponentAdapter) -> Boolean {

  override fun invoke(className: String?, adapter: ExtensionComponentAdapter): Boolean =
    className == ThinClientEditorTabColorProvider::class.java.name
}
