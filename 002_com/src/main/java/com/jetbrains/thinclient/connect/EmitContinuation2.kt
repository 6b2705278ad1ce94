@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.jetbrains.thinclient.connect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of a suspended [FlowEmitter.emit] call. */
class EmitContinuation2(
  private val emitter: FlowEmitter,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0
  var value: Any? = null
  var collector: Any? = null
  public override fun invokeSuspend(o: Result<Any?>): Any? {
    this.result = o
    this.label = label or Int.MIN_VALUE
    // Re-enters emit with this continuation so it resumes at the saved label.
    return (emitter::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
