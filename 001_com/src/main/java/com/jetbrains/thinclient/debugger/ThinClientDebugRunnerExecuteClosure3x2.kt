/*
 * Terminates the captured view lifetime each time it is invoked, passing true to terminate.
 */
package com.jetbrains.thinclient.debugger

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

internal class ThinClientDebugRunnerExecuteClosure3x2(
  private val viewLifetime: LifetimeDefinition,
) : () -> Unit {
  override fun invoke() {
    viewLifetime.terminate(true)
  }
}
