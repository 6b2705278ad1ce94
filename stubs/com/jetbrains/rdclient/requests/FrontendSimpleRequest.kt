// Stand-in for the rd client's FrontendSimpleRequest: a request to the backend made of one rd model, with a text for logs.
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

abstract class FrontendSimpleRequest {
  abstract fun createModel(): RdRequest

  abstract fun debugDescription(): String
}
