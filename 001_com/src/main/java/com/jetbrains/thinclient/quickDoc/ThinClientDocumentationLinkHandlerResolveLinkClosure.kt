/*
 * Packages a documentation target and a link URL as a suspending function value, so link
 * resolution can be handed off and run later in a coroutine.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import kotlinx.coroutines.CoroutineScope

internal class ThinClientDocumentationLinkHandlerResolveLinkClosure(
    private val target: DocumentationTarget,
    private val url: String,
) : suspend (CoroutineScope) -> LinkResolveResult? {

    /**
     * Requires the target to be a ThinClientDocumentationTarget; any other target makes the cast
     * throw ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): LinkResolveResult? =
        (target as ThinClientDocumentationTarget).resolveLink(url)
}
