package com.intellij.ide.B.a;

import com.intellij.ide.B.w.w;

/**
 * The backend of the license registry's store over a product's license store ({@link w}). The class sits in the
 * directory of ide.B.A, as the first commit's B8 did: ide/B/a and ide/B/A are one directory on case-insensitive file systems.
 */
public class Bf {
  private final w store;

  public Bf(w store, long key) {
    this.store = store;
  }
}
