/*
 * Supplies a Runnable from MacUtil.wakeUpNeo; each invoke calls it again with the same fixed
 * reason text.
 */
package com.jetbrains.thinclient.session

import com.intellij.ui.mac.foundation.MacUtil

internal object WakeUpRunnableProvider : () -> Runnable {
    private val reason: String = decode("\u0006\u0027u<5-2;*r\u00265-1<!y1a\u00271<")

    override fun invoke(): Runnable = MacUtil.wakeUpNeo(reason)

    // The reason text is stored encoded and decoded once when the object is initialized.
    private fun decode(encoded: String): String {
        val chars = encoded.toCharArray()
        var index = 0
        // The body runs before the size check, so the input must hold at least one character.
        do {
            // The key repeats every seven characters, and each character is XORed with 88 XOR that
            // key.
            val key = when (index % 7) {
                0 -> 10
                1 -> 23
                2 -> 68
                3 -> 10
                4 -> 77
                5 -> 22
                else -> 6
            }
            chars[index] = (chars[index].code xor (88 xor key)).toChar()
            index++
        } while (index < chars.size)
        return String(chars).intern()
    }
}
