// Stand-in for the rd library's Lifetime.launch: starts a coroutine in the lifetime's scope.
@file:JvmName("LifetimeCoroutinesKt")

package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch

// Starts a coroutine in the lifetime's scope, the given way (e.g. UNDISPATCHED: at once, up to its first suspension).
fun Lifetime.launch(start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.coroutineLaunch(start = start, block = block)
