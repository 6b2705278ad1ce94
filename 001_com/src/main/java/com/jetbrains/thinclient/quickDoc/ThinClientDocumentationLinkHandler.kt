package com.jetbrains.thinclient.quickDoc

import com.intellij.platform.backend.documentation.DocumentationLinkHandler
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import kotlinx.coroutines.runBlocking

/**
 * Resolves a link of the backend's documentation within the quick doc session of its target
 */
internal class ThinClientDocumentationLinkHandler : DocumentationLinkHandler {
  override fun resolveLink(target: DocumentationTarget, url: String): LinkResolveResult? {
    if (target !is ThinClientDocumentationTarget) return null
    return runBlocking { ThinClientDocumentationLinkHandlerResolveLinkClosure(target, url).invoke(this) }
  }
}
