// Stand-in for the IDE platform's Result.getOrLogException: the value, or null after logging the failure.
@file:JvmName("GetOrLogExceptionKt")

package com.intellij.openapi.diagnostic

fun <T> Result<T>.getOrLogException(logger: Logger): T? =
  onFailure { logger.error(it) }.getOrNull()
