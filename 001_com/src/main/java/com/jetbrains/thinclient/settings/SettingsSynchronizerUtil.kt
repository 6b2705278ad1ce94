/*
 * Converts integer codes into MatchCase values.
 */
package com.jetbrains.thinclient.settings

import com.jetbrains.rd.ide.model.MatchCase

/**
 * Codes 1, 2 and 3 map in that order; any other value, including 0, throws with that value in the
 * message.
 */
internal fun Int.toMatchCase(): MatchCase = when(this) {
  1 -> MatchCase.ALL
  2 -> MatchCase.NONE
  3 -> MatchCase.FIRST_LETTER
  else -> throw UnsupportedOperationException("$unsupportedMessage$this")
}

private val unsupportedMessage = ""
