/*
 * Holds the suspended state of ConnectionHandler.connect between resumptions, with fields for
 * saved values and a label recording where execution stopped.
 */
package com.jetbrains.thinclient.connect

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LifetimeContinuation(
    private val owner: ConnectionHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var lifetime: Any? = null
    var context: Any? = null
    var target: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result

        // ORs Int.MIN_VALUE into label, which sets its sign bit and keeps the low bits, then
        // re-enters connect with null lifetime and state and this object as the continuation.
        label = label or Int.MIN_VALUE
        return ConnectionHandler.connect(owner, null as Lifetime?, null as ConnectionState?, this)
    }
}
