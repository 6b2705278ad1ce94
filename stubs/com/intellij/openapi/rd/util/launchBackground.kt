// Stand-in for the IDE platform's rd coroutine helpers: launchBackground runs the action off the EDT while the lifetime is alive.
@file:JvmName("LifetimeCoroutineUtilKt")

package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Lifetime.launchBackground(action: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launch(block = action)
