// Stand-in for the IDE platform's DocumentationLinkHandler: an extension that resolves a link clicked in a target's documentation.
package com.intellij.platform.backend.documentation

import com.intellij.openapi.extensions.ExtensionPointName

interface DocumentationLinkHandler {
  fun resolveLink(target: DocumentationTarget, url: String): LinkResolveResult? = null

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<DocumentationLinkHandler> = ExtensionPointName("com.intellij.platform.backend.documentation.linkHandler")
  }
}
