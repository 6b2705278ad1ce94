/*
 * Waits for plugin loading to finish, then passes the resulting plugin set to the consumer.
 */
package com.intellij.ide.async

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginSet
import kotlinx.coroutines.CoroutineScope
import java.util.function.Consumer

internal class PluginInitNotifier(
    private val consumer: Consumer<PluginSet>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val future = PluginManagerCore.initPluginFuture
        // Suspends until loading completes; a failure rethrows here and skips the consumer.
        val pluginSet = future.await()
        consumer.accept(pluginSet)
    }
}
