package com.intellij.ide.thinclient;

/**
 * The name of a license node, as the license manager asks a source's lookup about it.
 */
public final class NodeName {
  private final String name;

  public NodeName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
