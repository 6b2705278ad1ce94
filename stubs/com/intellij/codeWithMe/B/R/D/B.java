// Stand-in for rd's obfuscated HTTP lobby client: asks the lobby server for the session's offer and joins it (key=value bodies).
package com.intellij.codeWithMe.B.R.D;

import com.intellij.codeWithMe.B.a;
import com.jetbrains.codeWithMe.B.U;
import com.jetbrains.codeWithMe.B.W;
import com.jetbrains.codeWithMe.B.b;
import com.jetbrains.codeWithMe.B.t;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Properties;

public class B implements a {
  private final URI lobby;
  private final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

  public B(URI lobby) {
    this.lobby = lobby;
  }

  @Override
  public U B(b clientVersion) {
    Properties request = new Properties();
    request.setProperty("build", clientVersion.getBuild());
    request.setProperty("protocol", String.valueOf(clientVersion.getProtocol()));
    return U.fromProperties(post("sessionInfo", request));
  }

  @Override
  public Object B() {
    return lobby;
  }

  @Override
  public W B(t joinDescription) {
    return W.fromProperties(post("join", joinDescription.toProperties()));
  }

  private Properties post(String call, Properties body) {
    try {
      StringWriter text = new StringWriter();
      body.store(text, null);
      URI target = URI.create(lobby.toString().replaceAll("/*$", "") + "/" + call);
      HttpResponse<byte[]> response = client.send(
        HttpRequest.newBuilder(target).timeout(Duration.ofSeconds(10)).POST(HttpRequest.BodyPublishers.ofString(text.toString(), StandardCharsets.ISO_8859_1)).build(),
        HttpResponse.BodyHandlers.ofByteArray());
      if (response.statusCode() != 200) {
        throw new IOException("Lobby " + target + " answered " + response.statusCode());
      }
      Properties reply = new Properties();
      reply.load(new ByteArrayInputStream(response.body()));
      return reply;
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    }
  }
}
