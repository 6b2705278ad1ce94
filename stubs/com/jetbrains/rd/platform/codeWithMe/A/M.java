// Stand-in for rd's obfuscated credentials provider `M`: runs its provider when the protocol asks for the session's credentials.
package com.jetbrains.rd.platform.codeWithMe.A;

public class M {
  private final Runnable provider;

  public M(Runnable provider) {
    this.provider = provider;
  }

  public void provide() {
    provider.run();
  }
}
