package com.intellij.ide.async

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginSet
import java.util.function.Consumer

suspend fun pluginSetCallback(callback: Consumer<PluginSet>) {
  PluginSetCallbackCoroutine(callback).run()
}

private class PluginSetCallbackCoroutine(private val callback: Consumer<PluginSet>) {

  suspend fun run() {
    val future = PluginManagerCore.getInitPluginFuture()
    // Waits until plugin initialization has finished, then hands the result over
    val pluginSet = future.await()
    callback.accept(pluginSet)
  }
}
