// Stand-in for the IDE platform's WelcomeTabFactory: an extension that adds a tab to the welcome screen.
package com.intellij.openapi.wm

import com.intellij.openapi.extensions.ExtensionPointName

interface WelcomeTabFactory {
  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<WelcomeTabFactory> = ExtensionPointName("com.intellij.welcomeTabFactory")
  }
}
