// Stand-in for the IDE platform's ProtocolNavigationCommandProcessor: handles a jetbrains:// navigation link (target, query parameters, fragment); the IDE's link handler hands each link to the registered processors.
package com.intellij.ide.protocolHandler

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.util.queryParameters
import java.net.URI

interface ProtocolNavigationCommandProcessor {
  /** Handles the link; returns an error message, or null when handled. */
  suspend fun execute(target: String?, parameters: Map<String, String>, fragment: String?): String?

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ProtocolNavigationCommandProcessor> = ExtensionPointName("com.intellij.protocolNavigationCommandProcessor")

    /** The IDE's side: `jetbrains://<product>/<target>?<parameters>#<fragment>` is handed to every registered processor; their error messages are returned. */
    suspend fun processLink(link: String): List<String> {
      val uri = URI(link)
      val target = uri.rawPath?.removePrefix("/")?.takeIf { it.isNotEmpty() }
      return EP_NAME.extensionList.mapNotNull { it.execute(target, uri.queryParameters, uri.fragment) }
    }
  }
}
