/*
 * Adapts a suspend block into a scope-taking suspend function that hands the work to the target
 * debugger through a method looked up at runtime. Each call wraps scope, context and block in a
 * CoroutineCallback, packs it between two ints and invokes the method on the target.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.thinclient.AbstractRemoteDebugger
import com.jetbrains.codeWithMe.model.StringTable
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

internal class ReflectiveInvokeLambda(
    private val target: AbstractRemoteDebugger,
    private val context: CoroutineContext,
    private val function: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = 112610978889225L
        val mixed = key xor 0x76079f702821L
        // The mixed value is split into its high 32 bits and, by shifting left then logically
        // right, its low 32 bits, placed on either side of the callback.
        val arguments = StringTable.pack(
            (mixed ushr 32).toInt(),
            CoroutineCallback(scope, context, function),
            (mixed shl 32 ushr 32).toInt()
        )
        // The method called on the target is resolved at runtime from the keys.
        val method = StringTable.getMethod(-424633692827833923L, key)
        try {
            method.invoke(target, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows what the invoked method threw, so callers see that exception and not the
            // reflection wrapper.
            throw e.targetException
        }
    }
}
