@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation2(
  private val nextCollector: ValueCollector,
  completion: Continuation<Any?>
) : ContinuationImpl(completion) {
  // References to objects we have to spill across suspension points
  var savedState: Any? = null
  var savedValue: Any? = null
  var label: Int = 0
  var result: Any? = null
  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // Mark the continuation as resumed and re-enter emit
    this.label = this.label or Integer.MIN_VALUE
    return nextCollector.emit(null, this)
  }
}
