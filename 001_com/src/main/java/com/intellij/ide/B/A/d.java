package com.intellij.ide.B.A;

import com.intellij.ide.B.p;
import com.intellij.ide.B.s;

/**
 * The licence handler that the licence registry ({@link BL}) makes for the product's licence source.
 */
public class d extends p {
  private final s source;

  public d(s source, long key) {
    this.source = source;
  }
}
