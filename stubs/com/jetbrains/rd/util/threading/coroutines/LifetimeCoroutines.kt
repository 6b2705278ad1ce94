// Stand-in for the rd library's Lifetime.launch: starts a coroutine in the lifetime's scope.
@file:JvmName("LifetimeCoroutinesKt")

package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch

fun Lifetime.launch(block: suspend CoroutineScope.() -> Unit): Job = coroutineScope.coroutineLaunch(block = block)
