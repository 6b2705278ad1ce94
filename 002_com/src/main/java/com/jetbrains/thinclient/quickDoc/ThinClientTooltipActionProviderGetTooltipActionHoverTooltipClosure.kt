/*
 * Wraps a hover-tooltip request as a suspending function value. When invoked, it asks the backend
 * quick-doc model to calculate the hover tooltip for one text control and offset, and suspends
 * until that reply arrives.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.HoverTooltip
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the project, provider, text control and offset so the backend call can run later, whenever
 * the function value is invoked.
 */
internal class ThinClientTooltipActionProviderGetTooltipActionHoverTooltipClosure(
  private val project: Project,
  private val provider: ThinClientTooltipActionProvider,
  private val textControlId: TextControlId,
  private val offset: Int,
) : suspend (CoroutineScope) -> HoverTooltip {
  /**
   * The passed scope is not forwarded; the request runs under provider.currentLifetime.next().
   */
  override suspend fun invoke(scope: CoroutineScope): HoverTooltip =
    project.frontendProjectSession.protocolModel.quickDocHostModel.calcHoverTooltip.startSuspending(
      provider.currentLifetime.next(), //here we're using our own lifetime
      SessionRequest(textControlId, offset),
    )
}
