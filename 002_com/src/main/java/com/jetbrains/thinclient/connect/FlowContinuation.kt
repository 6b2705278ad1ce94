@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.jetbrains.thinclient.connect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of a suspended [ConnectionFlow.connect] call. */
internal class FlowContinuation(
  private val connectionFlow: ConnectionFlow,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0
  public override fun invokeSuspend(o: Result<Any?>): Any? {
    this.result = o
    this.label = label or Int.MIN_VALUE
    // Re-enters connect with this continuation so it resumes at the saved label.
    return (connectionFlow::connect as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
