// Stand-in for the IDE platform's Logger.debug { } / Logger.trace { }: the message is made only when that level is on.
@file:JvmName("LazyLoggingKt")

package com.intellij.openapi.diagnostic

inline fun Logger.debug(message: () -> String) {
  if (isDebugEnabled) debug(message())
}

inline fun Logger.trace(message: () -> String) {
  if (isTraceEnabled) trace(message())
}
