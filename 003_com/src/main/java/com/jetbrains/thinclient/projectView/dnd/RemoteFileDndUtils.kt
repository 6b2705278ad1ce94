/*
 * Sends a project view drag-and-drop action to the backend and suspends until the backend reports
 * a non-null result. The listener on that result is removed however the call ends.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a drag-and-drop action of the pane on the backend and suspends until the backend's result
 */
internal suspend fun scheduleRunDndActionOnBackend(request: AbstractRdProjectViewDndAction, pane: ThinClientProjectViewPane): AbstractRdProjectViewDndResult {
  // coroutineScope returns only after any children launched inside it have finished.
  val task = coroutineScope { RemoteFileDndUtilsScheduleRunDndActionOnBackendFilesToReceiveRdTaskClosure1x1(pane, request).invoke(this) }
  val resultLifetime = LifetimeDefinition()
  try {
    // Null results are ignored, so the coroutine keeps waiting for a real one, and cancelling the
    // caller also ends the wait.
    return suspendCancellableCoroutine { continuation ->
      task.result.advise(resultLifetime) { result ->
        if (result != null) RemoteFileDndUtilsScheduleRunDndActionOnBackendDndBackendResultClosure1x1x1(continuation).invoke(result)
      }
    }
  }
  finally {
    // Terminating the lifetime drops the result listener after a result, a thrown error or a
    // cancellation.
    resultLifetime.terminate()
  }
}
