// Stand-in for the IDE platform's telemetry span(): runs the block; the stand-in records no trace.
@file:JvmName("TraceKt")

package com.intellij.platform.diagnostic.telemetry.impl

inline fun <T> span(name: String, block: () -> T): T = block()
