// Stand-in for rd's obfuscated client wire `B`: the wire of one Code With Me session; a route hands it a connected socket (or a web-socket relay), the wire greets the host with the session id and is connected when the host accepts.
package com.jetbrains.rd.platform.codeWithMe.A.B.l;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;

public class B {
  private final URI hostUri;
  private final String sessionId;
  private volatile Socket socket;
  private volatile WebSocket webSocket;
  private volatile String route;

  public B(URI hostUri, String sessionId) {
    this.hostUri = hostUri;
    this.sessionId = sessionId;
  }

  /** Greets the host over {@code connected} ("SESSION id" line, answered "OK"); true and bound when the host accepts. */
  public synchronized boolean bind(String routeName, Socket connected) throws IOException {
    if (socket != null) return false;
    OutputStream out = connected.getOutputStream();
    out.write(("SESSION " + sessionId + "\n").getBytes(StandardCharsets.UTF_8));
    out.flush();
    String answer = new BufferedReader(new InputStreamReader(connected.getInputStream(), StandardCharsets.UTF_8)).readLine();
    if (!"OK".equals(answer)) return false;
    socket = connected;
    route = routeName;
    return true;
  }

  /** Greets the host through the web-socket relay at {@code relay} (the same hello as text messages); true and bound when accepted. */
  public synchronized boolean bindWebSocket(String routeName, URI relay) throws Exception {
    if (isConnected()) return false;
    CompletableFuture<String> answer = new CompletableFuture<>();
    WebSocket ws = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(relay, new WebSocket.Listener() {
      @Override
      public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
        answer.complete(data.toString());
        webSocket.request(1);
        return null;
      }
    }).get(5, TimeUnit.SECONDS);
    ws.sendText("SESSION " + sessionId, true).get(5, TimeUnit.SECONDS);
    if (!"OK".equals(answer.get(5, TimeUnit.SECONDS))) {
      ws.sendClose(WebSocket.NORMAL_CLOSURE, "");
      return false;
    }
    webSocket = ws;
    route = routeName;
    return true;
  }

  public boolean isConnected() {
    return socket != null || webSocket != null;
  }

  public void close() {
    WebSocket ws = webSocket;
    if (ws != null) ws.sendClose(WebSocket.NORMAL_CLOSURE, "");
    Socket s = socket;
    if (s != null) {
      try {
        s.close();
      }
      catch (IOException ignored) {
      }
    }
  }

  @Override
  public String toString() {
    return "Wire(" + hostUri + ", " + sessionId + ", " + route + ")";
  }
}
