/*
 * Defines the request that beforeRefresh submits: createModel returns a new RdRefreshRequest on
 * each call and debugDescription returns the fixed companion string.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendRefreshRequest: FrontendSimpleRequest() {
  override fun createModel(): RdRequest = RdRefreshRequest()

  override fun debugDescription(): String = DEBUG_DESCRIPTION

  companion object {
    // Stored XOR-encoded, decoded once when the class is loaded
    private val DEBUG_DESCRIPTION: String = "\u001bsK?K>\u0016iyKmZ%\u001bipD!K>^&x\u000d9F(^+wN&K#\u001a".toCharArray().let { chars ->
      for (i in chars.indices) {
        // The mask cycles every seven characters; at index 8, 8 % 7 = 1 picks 90, and 76 xor 90 =
        // 22.
        val mask = when (i % 7) {
          0 -> 5
          1 -> 90
          2 -> 97
          3 -> 1
          4 -> 98
          5 -> 1
          else -> 50
        }
        chars[i] = (chars[i].code xor (76 xor mask)).toChar()
      }
      String(chars).intern()
    }
  }
}
