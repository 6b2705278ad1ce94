package com.intellij.ide.B.w;

/**
 * The license store of a product, by the product's name.
 */
public class w {
  private final String name;

  public w(String name, long key) {
    this.name = name;
  }
}
