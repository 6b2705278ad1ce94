/*
 * A refresh request with no parameters: each createModel call builds a new RdRefreshRequest that
 * carries nothing but its type.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendRefreshRequest : FrontendSimpleRequest() {
    override fun createModel(): RdRequest {
        return RdRefreshRequest()
    }

    override fun debugDescription(): String {
        return ""
    }
}
