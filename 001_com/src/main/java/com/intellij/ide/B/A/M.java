package com.intellij.ide.B.A;

import com.intellij.ide.B.f;
import com.intellij.ide.B.p;

/**
 * The first license source of a product's license holder ({@link A2}); a session property can leave it out of the list.
 */
public class M implements f<Object> {
  private final p session;
  private final Bi facade;

  public M(long key, p session, Bi facade) {
    this.session = session;
    this.facade = facade;
  }
}
