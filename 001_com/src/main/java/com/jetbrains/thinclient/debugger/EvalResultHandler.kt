/*
 * Delivers the outcome of a remote full-value evaluation to the debugger callback. The value is
 * passed on when present; otherwise an error is reported, using the server's message or a
 * localized fallback.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.jetbrains.codeWithMe.model.FullValueStartEvalCallResult
import com.jetbrains.thinclient.CodeWithMeGuestBundle

internal class EvalResultHandler(private val callback: XFullValueEvaluator.XFullValueEvaluationCallback) : (FullValueStartEvalCallResult) -> Unit {
  override fun invoke(evalResult: FullValueStartEvalCallResult) {
    val result = evalResult.result
    // A non-null result takes precedence even when an error message is also set.
    val errorMessage = if (result == null) {
      evalResult.errorMessage
    }
    else {
      callback.evaluated(result)
      // Returning here keeps errorOccurred from also firing, so the callback gets exactly one
      // outcome.
      return
    }

    if (errorMessage == null) {
      // Neither a result nor a message came back, so a generic bundle message is shown.
      callback.errorOccurred(CodeWithMeGuestBundle.message(messageKey))
    }
    else {
      callback.errorOccurred(errorMessage)
    }
  }

  companion object {
    private val messageKey = decode("k{-\u00028pc}0)\u00023{(y\u007f#\u0002:9h`0=\u0012,bj{", 24, intArrayOf(23, 6, 87, 111, 71, 15, 30))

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
