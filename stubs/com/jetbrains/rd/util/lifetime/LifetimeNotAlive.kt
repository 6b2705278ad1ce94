// Stand-in for the rd library's Lifetime.isNotAlive: true once the lifetime has terminated.
@file:JvmName("LifetimeNotAliveKt")

package com.jetbrains.rd.util.lifetime

val Lifetime.isNotAlive: Boolean
  get() = !alive
