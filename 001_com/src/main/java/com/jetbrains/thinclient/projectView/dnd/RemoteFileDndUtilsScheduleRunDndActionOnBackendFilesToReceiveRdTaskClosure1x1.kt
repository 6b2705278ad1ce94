/*
 * Wraps the start of a backend DnD request as a suspend function that returns the pending protocol
 * task rather than its result.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.openapi.rd.createLifetime
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.rd.framework.IRdTask
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the DnD request on the backend, bound to the lifetime of the given [ThinClientProjectViewPane].
 */
internal class RemoteFileDndUtilsScheduleRunDndActionOnBackendFilesToReceiveRdTaskClosure1x1(
  private val pane: ThinClientProjectViewPane,
  private val request: AbstractRdProjectViewDndAction,
) : suspend (CoroutineScope) -> IRdTask<AbstractRdProjectViewDndResult> {
  override suspend fun invoke(scope: CoroutineScope): IRdTask<AbstractRdProjectViewDndResult> {
    // A fresh lifetime is created from the pane on each call, so the backend request is bound to
    // the pane. The task is returned without awaiting it, which leaves the caller to obtain the
    // result.
    return pane.binding.model.dnd.start(pane.createLifetime(), request)
  }
}
