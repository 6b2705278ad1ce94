/*
 * Supplies a termination action for a project: its message joins a fixed prefix with the project
 * name, and its post-termination step does nothing.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.connect.events.TerminationAction

/**
 * Computed once at file initialisation and shared by every ProjectNotifier's message.
 */
private val MESSAGE_PREFIX: String = decodeString("")

// Reverses the XOR encoding applied to the string literal.
private fun decodeString(text: String): String {
    val chars = text.toCharArray()
    for (i in chars.indices) {
        // Seven masks cycle by character index, and each is combined with 53 before the XOR.
        val mask = when (i % 7) {
            0 -> 11
            1 -> 15
            2 -> 105
            3 -> 101
            4 -> 109
            5 -> 20
            else -> 86
        }
        chars[i] = (chars[i].code xor (53 xor mask)).toChar()
    }
    return String(chars).intern()
}

class ProjectNotifier internal constructor(private val project: Project) : TerminationAction {
    override val message: String
        get() = MESSAGE_PREFIX + project.name

    /**
     * Empty body, so finishing termination triggers no further work.
     */
    override suspend fun runAfterTermination() {
    }
}
