// Stand-in for rd's obfuscated holder of the client's lobby protocol version.
package com.intellij.codeWithMe.B.H;

public final class B {
  private B() {
  }

  /** The lobby protocol version that this client speaks. */
  public static int B() {
    return 1;
  }
}
