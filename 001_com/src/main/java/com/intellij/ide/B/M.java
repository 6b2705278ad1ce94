package com.intellij.ide.B;

import com.intellij.ide.async.Breakpoint;

/**
 * The license model of a licensed item ({@link Breakpoint}): its license (a {@code SessionInfoProvider}); read through the keyed lookup.
 */
public class M {
  private final Breakpoint source;

  public M(Breakpoint source, long key) {
    this.source = source;
  }
}
