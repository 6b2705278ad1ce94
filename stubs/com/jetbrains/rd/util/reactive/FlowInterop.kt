// Stand-in for the rd library's flow interop: asFlow() emits every value the source reports while collected (advised at
// once when collection starts, so nothing fired after that is missed).
@file:JvmName("FlowInteropKt")

package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

fun <T> ISource<T>.asFlow(): Flow<T> = callbackFlow {
  val lifetime = Lifetime()
  advise(lifetime) { trySend(it) }
  awaitClose { lifetime.terminate() }
}.buffer(capacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.SUSPEND).flowOn(Dispatchers.Unconfined)
