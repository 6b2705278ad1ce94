/*
 * Tracks suspension state for ThinClientLauncher.launch; each resumption records the result, sets
 * label's sign bit and re-enters launch with two null arguments and this object.
 */
package com.jetbrains.thinclient.connect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    private val owner: ThinClientLauncher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var lastInput: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result

        label = label or Int.MIN_VALUE
        return ThinClientLauncher.launch(owner, null, null, this)
    }
}
