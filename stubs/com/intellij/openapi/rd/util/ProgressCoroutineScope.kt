// Stand-in for the rd platform's ProgressCoroutineScope and startUnderBackgroundProgressAsync: work run in a coroutine of the lifetime under a titled progress.
@file:JvmName("ProgressCoroutineScopeKt")

package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ProgressCoroutineScope(val title: String, private val scope: CoroutineScope) : CoroutineScope by scope

fun <T> Lifetime.startUnderBackgroundProgressAsync(title: String, action: suspend ProgressCoroutineScope.() -> T): Deferred<T> =
  coroutineScope.async { ProgressCoroutineScope(title, this).action() }
