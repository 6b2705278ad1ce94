package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.Logger
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** The web socket of a gateway link: the gateway's messages and the end of the socket go to [handler], one at a time. */
internal class GatewayLinkWsClient(val handler: GatewayLinkHandler) {
  private val actions = Channel<suspend () -> Unit>(Channel.UNLIMITED)

  // The socket, once open.
  private val socket = CompletableFuture<WebSocket>()

  fun connect(scope: CoroutineScope) {
    scope.launch(Dispatchers.IO) {
      launch { actions.consumeAsFlow().collect(GatewayLinkWsClientFlowCollector) }
      try {
        socket.complete(HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(handler.uri, Listener()).await())
      }
      catch (e: Exception) {
        socket.completeExceptionally(e)
        logger.warn("Cannot open the gateway link ${handler.uri}: $e")
        actions.trySend(GatewayLinkWsClientOnCloseClosure(this@GatewayLinkWsClient, false))
      }
    }
  }

  // Sends a message once the socket is open; completes once it is sent.
  fun send(text: String): CompletableFuture<*> = socket.thenCompose { it.sendText(text, true) }

  // A JSON message of the link.
  fun send(message: JsonObject): CompletableFuture<*> = send(json.encodeToString(JsonObject.serializer(), message))

  fun close() {
    socket.thenAccept { it.sendClose(WebSocket.NORMAL_CLOSURE, "") }
    actions.close()
  }

  private inner class Listener : WebSocket.Listener {
    private val text = StringBuilder()

    override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
      text.append(data)
      if (last) {
        val message = text.toString()
        text.setLength(0)
        actions.trySend { handler.onMessage(message) }
      }
      webSocket.request(1)
      return null
    }

    override fun onClose(webSocket: WebSocket, statusCode: Int, reason: String): CompletionStage<*>? {
      actions.trySend(GatewayLinkWsClientOnCloseClosure(this@GatewayLinkWsClient, true))
      return null
    }

    override fun onError(webSocket: WebSocket, error: Throwable) {
      logger.warn("Gateway link failed: $error")
      actions.trySend(GatewayLinkWsClientOnCloseClosure(this@GatewayLinkWsClient, false))
    }
  }

  companion object {
    val logger: Logger = Logger.getInstance(GatewayLinkWsClient::class.java)

    // The link's messages are JSON objects: {"type": ..., and the fields of that type}.
    val json: Json = Json(builderAction = GatewayLinkWsClientCompanionJsonSettingsClosure)
  }
}
