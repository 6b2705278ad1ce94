package com.intellij.ide.B;

import com.intellij.ide.async.Breakpoint;

/**
 * The licence model of a licensed item ({@link Breakpoint}): its licence (a {@code SessionInfoProvider}); read through the keyed lookup.
 */
public class M {
  private final Breakpoint source;

  public M(Breakpoint source, long key) {
    this.source = source;
  }
}
