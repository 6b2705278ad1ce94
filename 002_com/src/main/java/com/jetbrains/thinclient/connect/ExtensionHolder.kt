/*
 * Builds one ProgressExtension extension point from a name run through a per-character XOR, and
 * exposes that single instance through a getter.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.extensions.ExtensionPointName

// Reverses the XOR encoding applied to the string literal.
private fun decodeString(text: String): String {
    val chars = text.toCharArray()
    for (i in chars.indices) {
        // Masks cycle by index modulo seven, so the eighth character reuses the first mask, and
        // each mask is XORed with 76 before use.
        val mask = when (i % 7) {
            0 -> 119
            1 -> 126
            2 -> 63
            3 -> 126
            4 -> 24
            5 -> 92
            else -> 77
        }
        chars[i] = (chars[i].code xor (76 xor mask)).toChar()
    }
    // Interning makes equal results share one String instance.
    return String(chars).intern()
}

object ExtensionHolder {
    private val extensionPoint = ExtensionPointName<ProgressExtension>(decodeString(""))

    fun getExtensionPoint(): ExtensionPointName<ProgressExtension> = extensionPoint
}
