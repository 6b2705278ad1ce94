/*
 * Resumes a suspended coroutine with the value of a backend drag-and-drop task result once this
 * result callback is invoked.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.rd.framework.RdTaskResult

import kotlinx.coroutines.CancellableContinuation

internal class RemoteFileDndUtilsScheduleRunDndActionOnBackendDndBackendResultClosure1x1x1(private val continuation: CancellableContinuation<AbstractRdProjectViewDndResult>) 
         : (RdTaskResult<AbstractRdProjectViewDndResult>) -> Unit {
  override fun invoke(result: RdTaskResult<AbstractRdProjectViewDndResult>) {
    // If unwrap throws, the exception goes to whoever invoked this callback and the continuation
    // is not resumed here.
    continuation.resume(result.unwrap(), null)
  }
}
