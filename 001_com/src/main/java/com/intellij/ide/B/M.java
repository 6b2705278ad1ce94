package com.intellij.ide.B;

/**
 * The licence model of a source state ({@link s}): its details ({@code com.intellij.B.B.B}); read through the keyed lookup.
 */
public class M {
  private final s source;

  public M(s source, long key) {
    this.source = source;
  }
}
