package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

// Runs the wrapped block with the scope it was created for; each call works on a fresh copy.
private class SuspendBlockLambda(private val block: suspend CoroutineScope.() -> Unit) {
  private var data: Any? = null
  fun create(data: Any?): SuspendBlockLambda {
    val lambda = SuspendBlockLambda(block)
    lambda.data = data
    return lambda
  }

  suspend operator fun invoke(scope: CoroutineScope): Unit = create(scope).invokeSuspend(Unit)
  suspend fun invokeSuspend(result: Unit) {
    block(data as CoroutineScope)
  }
}
