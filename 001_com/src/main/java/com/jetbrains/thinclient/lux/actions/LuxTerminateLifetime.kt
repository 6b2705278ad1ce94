/*
 * Wraps a lifetime definition as a no-argument callback that terminates it when invoked.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class LuxTerminateLifetime(val lf: LifetimeDefinition) : () -> Unit {
  override fun invoke() {
    lf.terminate()
  }
}
