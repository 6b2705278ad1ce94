/*
 * Extension filter that compares the extension's class name against the thin client welcome tab
 * factory.
 */
package com.jetbrains.thinclient

import com.intellij.openapi.extensions.impl.ExtensionComponentAdapter
import com.jetbrains.thinclient.welcomeScreen.ThinClientWelcomeTabFactory

/** Accepts only [ThinClientWelcomeTabFactory] */
internal object WelcomeTabFactoryExtensionFilter: (String?, ExtensionComponentAdapter) -> Boolean {

  /**
   * A null or any other class name yields false, and the adapter is not consulted.
   */
  override fun invoke(className: String?, adapter: ExtensionComponentAdapter): Boolean =
    className == ThinClientWelcomeTabFactory::class.java.name
}
