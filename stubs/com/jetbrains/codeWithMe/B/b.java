// Stand-in for rd's obfuscated lobby model `b`: the client's version (build and lobby protocol) sent when asking for the session's offer.
package com.jetbrains.codeWithMe.B;

public class b {
  private final String build;
  private final int protocol;

  public b(String build, int protocol) {
    this.build = build;
    this.protocol = protocol;
  }

  public String getBuild() {
    return build;
  }

  public int getProtocol() {
    return protocol;
  }
}
