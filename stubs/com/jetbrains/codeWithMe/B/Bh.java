// Stand-in for rd's obfuscated lobby model `Bh`: a name or id sent to or received from the lobby.
package com.jetbrains.codeWithMe.B;

public class Bh {
  private final String value;

  public Bh(String value) {
    this.value = value;
  }

  public String A() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Bh && ((Bh)o).value.equals(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value;
  }
}
