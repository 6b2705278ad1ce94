package com.intellij.ide.B.A;

import com.intellij.ide.B.L;
import com.intellij.ide.B.a.Bf;

/**
 * The license store view that the license registry ({@link BL}) builds over its store backend.
 */
public class Bt implements L {
  private final BL registry;
  private final Bf backend;

  public Bt(BL registry, Bf backend) {
    this.registry = registry;
    this.backend = backend;
  }
}
