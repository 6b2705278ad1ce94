package com.intellij.ide.B.A;

/**
 * The product name that a license's settings are asked to select (the license target's filter).
 */
public final class Ai {
  private final String name;

  public Ai(String name) {
    this.name = name;
  }
}
