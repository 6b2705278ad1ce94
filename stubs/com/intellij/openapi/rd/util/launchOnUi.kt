// Stand-in for the IDE platform's Lifetime.launchOnUi: runs the action on the Swing event thread while the lifetime is alive.
@file:JvmName("LifetimeLaunchOnUiKt")

package com.intellij.openapi.rd.util

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Lifetime.launchOnUi(action: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launch(Dispatchers.EDT, block = action)
