/*
 * Removes a held display-change listener from the graphics environment when this no-argument
 * callback runs.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import sun.java2d.SunGraphicsEnvironment

internal class UnattendedHostSessionViewSessionClosure7(private val environment: SunGraphicsEnvironment?, private val listener: UnattendedHostSessionViewSessionListenerClosure) : () -> Unit {
  override fun invoke() {
    if (UnattendedHostSession.sessionKey() != null) {
      // The ?. call makes a null environment a no-op, so no listener is removed.
      environment?.removeDisplayChangedListener(listener)
    } else {
      // Without a session key the listener is removed the same way
      environment?.removeDisplayChangedListener(listener)
    }
  }
}
