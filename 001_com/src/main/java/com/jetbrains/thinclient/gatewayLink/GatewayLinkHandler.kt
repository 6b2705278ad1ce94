package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.connect.ConnectionInfo
import com.jetbrains.thinclient.connect.ConnectionState
import com.jetbrains.thinclient.connect.result.ConnectRetry
import com.jetbrains.thinclient.link.LinkConnectionLoop
import com.jetbrains.thinclient.starter.ThinClientStarterArgConsumer
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The client's link with the Gateway that started it: a web socket ([uri]) over which the gateway asks the client to
 * restart (`{"type": "restart"}`), hands its logs (`{"type": "logs", "logs": <text>}`), hands a link to connect to
 * (`{"type": "connect", "url": <link>}`) or ends the connection (`{"type": "disconnect"}`); the messages are JSON
 * objects through [GatewayLinkWsClient.json]. While the link lives its URI is in the application's data.
 */
internal class GatewayLinkHandler(val uri: URI, private val scope: CoroutineScope) {
  private val client = GatewayLinkWsClient(this)

  // The connection tracker: follows the links that the gateway hands over.
  private val loop = LinkConnectionLoop(System.getProperty("user.name"))

  @Volatile
  private var pendingLogs: ((String) -> Unit)? = null

  fun start() {
    logger.info("Gateway link: $uri")
    current = this
    GatewayLinkHandlerClosure(this).invoke()
    launchConnectionTracker()
    client.connect(scope)
  }

  // Ends the link from the client's side.
  fun stop() {
    if (current === this) current = null
    loop.terminate()
    client.close()
    GatewayLinkHandlerClosure2.invoke()
  }

  // The gateway's logs: asks the gateway and suspends until they come.
  suspend fun receiveGatewayLogs(): String = suspendCancellableCoroutine { continuation ->
    pendingLogs = GatewayLinkHandlerReceiveGatewayLogsClosure2x1(continuation)
    client.send(message("getLogs"))
  }

  // A message of the gateway.
  suspend fun onMessage(text: String) {
    val message = GatewayLinkWsClient.json.parseToJsonElement(text).jsonObject
    val command = message["type"]?.jsonPrimitive?.content
    when (command) {
      "restart" -> askClientRestart()
      "logs" -> pendingLogs?.also { pendingLogs = null }?.invoke(message["logs"]?.jsonPrimitive?.content ?: "")
      "connect" -> loop.newConnection(URI(message.getValue("url").jsonPrimitive.content))
      "disconnect" -> loop.disconnect()
      else -> logger.warn("Unknown gateway command: $command")
    }
  }

  // The gateway asks the client to restart: leaves the modal dialogs and exits for a restart.
  private suspend fun askClientRestart() {
    logger.info("The gateway asks the client to restart")
    client.send(message("restarting")).await()
    scope.launch(block = GatewayLinkHandlerAskClientRestartClosure()).join()
  }

  private fun message(type: String): JsonObject = JsonObject(mapOf("type" to JsonPrimitive(type)))

  // Runs the connection tracker while the link lives, running before start() returns: the starter's connection is its.
  private fun launchConnectionTracker() {
    scope.launch(start = CoroutineStart.UNDISPATCHED) { loop.runConnectionTrackerLoop() }
  }

  // Keeps a connection on its settings (the link it follows), as the tracker's connection loop.
  @Suppress("UNCHECKED_CAST")
  suspend fun runConnectionLoop(settingsFlow: MutableStateFlow<ConnectionInfo?>, connectionFlow: ConnectRetry) {
    loop.runConnectionLoop(settingsFlow as MutableStateFlow<ConnectionState>, connectionFlow)
  }

  // The web socket closed: by the client itself (local) or by the gateway.
  fun onWsFailure(local: Boolean) {
    logger.warn("Gateway link closed by " + if (local) "the client" else "the gateway")
    GatewayLinkHandlerClosure2.invoke()
  }

  /** `--gatewayLink=<ws URI>` on the client's command line starts the link. */
  class ArgConsumer : ThinClientStarterArgConsumer {
    override val argName: String = "gatewayLink"

    override fun consume(arg: String, asyncCoroutineScope: CoroutineScope?) {
      val scope = asyncCoroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Default)
      GatewayLinkHandler(URI(arg), scope).start()
    }
  }

  companion object {
    // The live link, if the client was started from a gateway.
    @Volatile
    var current: GatewayLinkHandler? = null
      private set

    val gatewayUriKey: Key<URI?> = Key.create("thinclient.gateway.uri")

    private val logger = Logger.getInstance(GatewayLinkHandler::class.java)
  }
}
