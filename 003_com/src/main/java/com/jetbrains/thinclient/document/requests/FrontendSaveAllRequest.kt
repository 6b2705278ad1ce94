/*
 * Defines the frontend request behind save-all: createModel yields an RdSaveAllRequest, and
 * debugDescription returns text decoded once in the companion.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendSaveAllRequest : FrontendSimpleRequest() {
  override fun createModel() = RdSaveAllRequest()

  override fun debugDescription() = debugText

  private companion object {
    // Stored encoded and decoded once when the class loads.
    private val debugText = decode("")

    private fun decode(encoded: String): String {
      val chars = encoded.toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 104
          1 -> 55
          2 -> 31
          3 -> 82
          4 -> 123
          5 -> 31
          else -> 2
        }
        // Same scheme as the refresh request, but with its own seven-key table and base 24; for
        // example, position 9 takes the key for 9 % 7 = 2.
        chars[index] = (chars[index].code xor (24 xor mask)).toChar()
        index++
      } while (index < chars.size)
      // The decoded text is interned, so equal strings share one instance.
      return String(chars).intern()
    }
  }
}
