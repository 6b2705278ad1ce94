/*
 * Adapts a Connection-receiver suspend block into a scope-taking function bound to one target.
 */
package com.jetbrains.thinclient.connect

import kotlinx.coroutines.CoroutineScope

internal class ScopedLambda(private val block: suspend Connection.() -> Unit, val target: Connection) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The scope argument is ignored; target becomes the block's receiver.
    block(target)
  }
}
