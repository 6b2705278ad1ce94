package com.intellij.ide.B.A;

import com.intellij.ide.B.p;
import com.intellij.ide.async.Breakpoint;

/**
 * The licence handler that the licence registry ({@link BL}) makes for the product's licence source.
 */
public class d extends p {
  private final Breakpoint source;

  public d(Breakpoint source, long key) {
    this.source = source;
  }
}
