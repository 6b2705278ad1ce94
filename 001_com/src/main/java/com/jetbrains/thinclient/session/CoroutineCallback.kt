package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * What [ReflectiveInvokeLambda] hands to the license manager: when run, it launches [function] in [scope] with [context].
 */
internal class CoroutineCallback(
  private val scope: CoroutineScope,
  private val context: CoroutineContext,
  private val function: suspend CoroutineScope.() -> Unit,
) : Runnable {
  override fun run() {
    scope.launch(context, block = function)
  }
}
