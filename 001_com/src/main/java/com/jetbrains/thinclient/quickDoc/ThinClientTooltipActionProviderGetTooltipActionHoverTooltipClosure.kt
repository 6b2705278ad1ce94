/*
 * Wraps a backend request as a suspending function object that takes a coroutine scope and yields
 * a HoverTooltip. It captures the text control and offset at construction, and each invocation
 * sends them together to the quickDoc host model and waits for the backend's answer.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.HoverTooltip
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

/**
 * Requests `HoverTooltip` from the backend for the given text control and offset
 */
internal class ThinClientTooltipActionProviderGetTooltipActionHoverTooltipClosure(
  private val project: Project,
  private val provider: ThinClientTooltipActionProvider,
  private val textControlId: TextControlId,
  private val offset: Int
) : suspend (CoroutineScope) -> HoverTooltip {
  /**
   * The scope argument goes unused, because the request's lifetime comes from the provider
   * instead.
   */
  override suspend fun invoke(scope: CoroutineScope): HoverTooltip {
    // Each call takes the next lifetime from provider.currentLifetime and passes EdtScheduler as
    // the call's scheduler.
    return project.frontendProjectSession.protocolModel.quickDocHostModel.calcHoverTooltip
      .startSuspending(provider.currentLifetime.next(), SessionRequest(textControlId, offset), EdtScheduler)
  }
}
