@file:JvmName("LifetimeDisplayChangeListenerKt")
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import sun.awt.DisplayChangedListener
import sun.java2d.SunGraphicsEnvironment

/**
 * Calls the listener when the screens change (added, removed, resized or rescaled) while the lifetime is alive. Needs the
 * JDK's display-change notification (`sun.java2d`, `sun.awt` exported to the program); nothing is told without a display.
 */
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val displayChangedListener = object : DisplayChangedListener {
    override fun displayChanged() = listener()

    override fun paletteChanged() {}
  }
  environment.addDisplayChangedListener(displayChangedListener)
  onTermination { environment.removeDisplayChangedListener(displayChangedListener) }
}
