package com.intellij.ide.B.A;

import com.intellij.ide.B.f;
import com.intellij.ide.B.p;

/**
 * A license source of a product's license holder ({@link A2}), disposed when the holder switches away from it.
 */
public class U implements f<Object> {
  private final Bi facade;
  private final p session;

  public U(Bi facade, long key, p session) {
    this.facade = facade;
    this.session = session;
  }
}
