// Stand-in for the rd client's FrontendAsyncRequestExecutor: sends each submitted request's model to the backend over the session's protocol (fired on its requests model).
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.rdRequestsModel
import com.jetbrains.rdclient.client.protocol

class FrontendAsyncRequestExecutor private constructor(private val session: ClientAppSession) {
  fun submitRequest(request: FrontendSimpleRequest) {
    val model = request.createModel()
    logger.info("Request to the backend: " + request.debugDescription())
    session.protocol.rdRequestsModel.request.fire(model)
  }

  companion object {
    private val logger = Logger.getInstance(FrontendAsyncRequestExecutor::class.java)

    @JvmStatic
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor = FrontendAsyncRequestExecutor(session)
  }
}
