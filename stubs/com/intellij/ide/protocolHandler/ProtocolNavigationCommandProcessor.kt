// Stand-in for the IDE platform's ProtocolNavigationCommandProcessor: handles a jetbrains:// navigation link (target, query parameters, fragment); the IDE's link handler hands each link to the registered processors.
package com.intellij.ide.protocolHandler

import com.intellij.openapi.extensions.ExtensionPointName
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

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
      val parameters = LinkedHashMap<String, String>()
      uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
        val key = pair.substringBefore('=')
        parameters[URLDecoder.decode(key, StandardCharsets.UTF_8)] = URLDecoder.decode(pair.substringAfter('=', ""), StandardCharsets.UTF_8)
      }
      return EP_NAME.extensionList.mapNotNull { it.execute(target, parameters, uri.fragment) }
    }
  }
}
