package com.jetbrains.thinclient

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.extensions.impl.ExtensionComponentAdapter

/**
 * Once the application has started, unregisters the platform's extensions that the client replaces or cannot run: each filter keeps
 * the extensions of its extension point that it accepts.
 */
internal class ThinClientExtensionFilters : AppLifecycleListener {
  override fun appStarted() {
    for ((extensionPoint, filter) in filters) {
      ExtensionPointName<Any>(extensionPoint).unregisterExtensions({ className, adapter -> filter(className, adapter) }, false)
    }
  }

  private companion object {
    val filters: List<Pair<String, (String?, ExtensionComponentAdapter) -> Boolean>> = listOf(
      "com.intellij.searchEverywhereContributor" to ClassSearchExtensionFilter,
      "com.intellij.statistics.projectUsagesCollector" to FileTypeUsageCollectorExtensionFilter,
      "com.intellij.editorTabColorProvider" to TabColorProviderExtensionFilter,
      "com.intellij.editorTabTitleProvider" to TabTitleProviderExtensionFilter,
      "com.intellij.welcomeTabFactory" to WelcomeTabFactoryExtensionFilter,
    )
  }
}
