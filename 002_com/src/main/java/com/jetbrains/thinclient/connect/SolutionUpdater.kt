/*
 * Forwards one map entry's key and Solution to the registry's update.
 */
package com.jetbrains.thinclient.connect

import com.jetbrains.rd.ide.model.Solution

internal class SolutionUpdater(
  private val registry: SolutionRegistry,
  private val entry: Map.Entry<Int, Solution>,
) {
  suspend fun update() {
    registry.update(entry.key, entry.value)
  }
}
