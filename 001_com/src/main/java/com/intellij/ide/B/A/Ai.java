package com.intellij.ide.B.A;

/**
 * The product name that a licence's settings are asked to select (the licence target's filter).
 */
public final class Ai {
  private final String name;

  public Ai(String name) {
    this.name = name;
  }
}
