/*
 * Calls a method on a ThinClientBridge through reflection, then clears a user-data key from the
 * application. The method and its argument array both come from StringTable.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.thinclient.ThinClientBridge
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.StringTable
import java.lang.reflect.InvocationTargetException

private class ReflectiveRemoveDataAction(
    private val target: ThinClientBridge,
    private val argument: String,
    private val key: Key<String>
) : () -> Unit {
    override fun invoke() {
        // The target method and its argument array are resolved indirectly from these seeds
        val seed = 51073802703388L
        val mixed = seed xor 0x9f4f98f3a7aL
        // Takes the upper 32 bits of the mixed 64-bit value.
        val high = (mixed ushr 32).toInt()
        // Shifting left then unsigned-right by 32 keeps only the lower 32 bits.
        val low = (mixed shl 32 ushr 32).toInt()
        val arguments = StringTable.pack(high, low, argument)
        val method = StringTable.getMethod(1587649157040414549L, seed)
        try {
            method.invoke(target, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception from inside the called method, so callers see that exception
            // rather than the reflection wrapper.
            throw e.targetException
        }
        // Reached only when the call returns normally, so a failed call leaves the key in place.
        application.removeUserData(key)
    }
}
