/*
 * Defines the frontend request that asks for a refresh: createModel builds an RdRefreshRequest,
 * and debugDescription returns fixed text that the companion decodes once when the class loads.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendRefreshRequest : FrontendSimpleRequest() {
  override fun createModel(): RdRequest = RdRefreshRequest()

  override fun debugDescription() = debugText

  private companion object {
    // Stored encoded and decoded once when the class loads.
    private val debugText = decode("")

    private fun decode(encoded: String): String {
      val chars = encoded.toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 53
          1 -> 28
          2 -> 83
          3 -> 68
          4 -> 123
          5 -> 54
          else -> 65
        }
        // Each character is XORed with 32 combined with a key chosen by its position modulo 7, so
        // the key pattern repeats every seven characters; running the same step twice restores the
        // input.
        chars[index] = (chars[index].code xor (32 xor mask)).toChar()
        index++
      } while (index < chars.size)
      // intern returns the pooled instance shared by equal strings.
      return String(chars).intern()
    }
  }
}
