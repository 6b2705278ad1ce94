// Stand-in for the IDE platform's Logger.kt extension functions: logger<T>() and thisLogger().
@file:JvmName("LoggerKt")

package com.intellij.openapi.diagnostic

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

inline fun <reified T : Any> T.thisLogger(): Logger = Logger.getInstance(T::class.java)

// The result's value, or null with the failure logged (a cancellation is rethrown).
fun <T> Result<T>.getOrLogException(logger: Logger): T? = onFailure { e ->
  if (e is java.util.concurrent.CancellationException) throw e
  logger.error(e)
}.getOrNull()
