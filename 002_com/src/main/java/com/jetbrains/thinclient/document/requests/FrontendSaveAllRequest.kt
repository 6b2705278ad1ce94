/*
 * Defines the request that FrontendSaveAllDocumentsListener submits before all documents are
 * saved: createModel returns a fresh RdSaveAllRequest on each call and debugDescription returns
 * the companion string.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

/**
 * Notify backend about saving all documents
 */
internal class FrontendSaveAllRequest : FrontendSimpleRequest() {
    override fun createModel(): RdSaveAllRequest = RdSaveAllRequest()
    override fun debugDescription(): String = DEBUG_DESCRIPTION

    companion object {
        // Stored XOR-encoded, decoded once when the class is loaded
        private val DEBUG_DESCRIPTION: String = "\u0004\u001bf=\u005c:f;Zt7\u001f.g2\u0014d+\u005c4dw\u000ex=\u005c9k4\u0011u6\u0018".toCharArray().let { chars ->
            for (i in chars.indices) {
                // Chosen by index modulo 7; at index 3 the mask is 124, and 36 xor 124 = 88.
                val mask = when (i % 7) {
                    0 -> 115
                    1 -> 94
                    2 -> 52
                    3 -> 124
                    4 -> 88
                    5 -> 127
                    else -> 46
                }
                // XOR is its own inverse, so applying the same step again would restore each
                // stored character.
                chars[i] = (chars[i].code xor (36 xor mask)).toChar()
            }
            String(chars).intern()
        }
    }
}
