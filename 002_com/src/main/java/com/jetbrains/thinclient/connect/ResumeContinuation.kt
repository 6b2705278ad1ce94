/*
 * Keeps suspended state for ConnectionHandler.collectConnectionInfo; each resumption stores the
 * result, sets label's sign bit and calls collectConnectionInfo again with a null argument and
 * itself.
 */
package com.jetbrains.thinclient.connect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    private val owner: ConnectionHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result

        label = label or Int.MIN_VALUE
        return ConnectionHandler.collectConnectionInfo(owner, null, this)
    }
}
