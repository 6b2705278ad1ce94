/*
 * Updates one SolutionRegistry entry by running SolutionUpdater inside a coroutine scope bound to
 * the given lifetime.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.rd.util.lifetimedCoroutineScope
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime

private class SolutionScopeLauncher(
    private val lifetime: Lifetime,
    private val registry: SolutionRegistry,
    private val entry: MutableMap.MutableEntry<Int, Solution>,
) {
    suspend fun run() {
        lifetimedCoroutineScope(lifetime) { SolutionUpdater(registry, entry).update() }
    }
}
