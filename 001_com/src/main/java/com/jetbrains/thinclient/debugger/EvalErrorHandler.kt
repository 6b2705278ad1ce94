/*
 * Reports a failed full-value evaluation to the debugger callback as a localized bundle message,
 * with the throwable's message as its argument.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.jetbrains.thinclient.CodeWithMeGuestBundle

internal class EvalErrorHandler(private val callback: XFullValueEvaluator.XFullValueEvaluationCallback) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // A throwable without a message still fills the argument with an empty string, so the bundle
    // message is formatted either way.
    callback.errorOccurred(CodeWithMeGuestBundle.message(messageKey, it.message ?: ""))
  }

  companion object {
    /**
     * Computed once when the companion object initializes and reused for every error.
     */
    private val messageKey = decode("*1+Z-H?<z/Z&Ct85%Z/\u0001?85%Z+[3!:gI+F6+0", 91, intArrayOf(21, 15, 18, 116, 17, 116, 1))

    // XOR-decodes an obfuscated string literal
    private fun decode(encoded: String, key: Int, table: IntArray): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (key xor table[i % table.size])).toChar()
      }
      return String(chars).intern()
    }
  }
}
