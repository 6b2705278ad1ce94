/*
 * Continuation for SolutionSignalCollector.emit that keeps the resume result, a state label and
 * two saved values, and on resumption calls emit again with itself so emit continues from its
 * stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jetbrains.thinclient.connect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    private val sink: SolutionSignalCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    var savedFirst: Any? = null
    var savedSecond: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed before re-entering emit
        this.label = label or Int.MIN_VALUE
        // emit is called with null as its first argument, so on resumption it gets its state only
        // from this object.
        return (sink::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
