// Stand-in for the IDE platform's remote-dev onTerminationOrNow: runs the action when the lifetime ends, or at once if it has.
@file:JvmName("LifetimeUtilKt")

package com.intellij.remoteDev.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.onTerminationOrNow(action: () -> Unit) {
  onTermination(action)
}
