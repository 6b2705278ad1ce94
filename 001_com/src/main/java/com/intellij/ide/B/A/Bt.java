package com.intellij.ide.B.A;

import com.intellij.ide.B.L;
import com.intellij.ide.B.a.Bf;

/**
 * The licence store view that the licence registry ({@link BL}) builds over its store backend.
 */
public class Bt implements L {
  private final BL registry;
  private final Bf backend;

  public Bt(BL registry, Bf backend) {
    this.registry = registry;
    this.backend = backend;
  }
}
