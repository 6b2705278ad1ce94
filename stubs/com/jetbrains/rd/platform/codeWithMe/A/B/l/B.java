// Stand-in for rd's obfuscated client wire `B`: the wire of one Code With Me session; a route hands it a connected socket, the wire greets the host with the session id and is connected when the host accepts.
package com.jetbrains.rd.platform.codeWithMe.A.B.l;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class B {
  private final URI hostUri;
  private final String sessionId;
  private volatile Socket socket;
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

  public boolean isConnected() {
    return socket != null;
  }

  /** The route that connected the wire, or null. */
  public String getRoute() {
    return route;
  }

  public Socket getSocket() {
    return socket;
  }

  public void close() {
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
