/*
 * Extension filter that accepts only two tab title providers, the thin client editor one and the
 * frontend diff editor one.
 */
package com.jetbrains.thinclient

import com.intellij.openapi.extensions.impl.ExtensionComponentAdapter
import com.jetbrains.thinclient.editors.ThinClientEditorTabTitleProvider
import com.jetbrains.thinclient.vcs.FrontendDiffEditorTabTitleProvider

internal object TabTitleProviderExtensionFilter : (String?, ExtensionComponentAdapter) -> Boolean {

  /**
   * Matching is by exact class name; any other name, including null, yields false.
   */
  override fun invoke(className: String?, adapter: ExtensionComponentAdapter): Boolean =
    className == ThinClientEditorTabTitleProvider::class.java.name ||
    className == FrontendDiffEditorTabTitleProvider::class.java.name
}
