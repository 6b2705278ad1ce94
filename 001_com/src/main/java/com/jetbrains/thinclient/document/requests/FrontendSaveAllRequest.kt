/*
 * A save-all request with no parameters: createModel narrows its return type and builds a new
 * RdSaveAllRequest on every call.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendSaveAllRequest
  : FrontendSimpleRequest() {
  override fun createModel(): RdSaveAllRequest {
    return RdSaveAllRequest()
  }

  override fun debugDescription(): String {
    return ""
  }
}
