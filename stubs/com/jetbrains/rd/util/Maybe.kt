// Stand-in for the rd library's Maybe: a value that may be absent (None) or present (Just).
package com.jetbrains.rd.util

sealed class Maybe<out T> {
  object None : Maybe<Nothing>() {
    override fun toString(): String = "None"
  }

  data class Just<out T>(val value: T) : Maybe<T>()

  val asNullable: T?
    get() = (this as? Just<T>)?.value
}
