package com.intellij.ide.B.A;

import com.intellij.ide.B.p;
import com.intellij.ide.async.Breakpoint;

/**
 * The license handler that the license registry ({@link BL}) makes for the product's license source.
 */
public class d extends p {
  private final Breakpoint source;

  public d(Breakpoint source, long key) {
    this.source = source;
  }
}
