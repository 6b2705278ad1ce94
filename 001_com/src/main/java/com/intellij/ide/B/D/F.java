package com.intellij.ide.B.A;

import com.intellij.ide.B.f;
import com.intellij.ide.B.p;

/**
 * A license source of a product's license holder ({@link A2}), reset when the holder switches away from it. The
 * file sits outside ide/B/A because that directory holds the start-up flow's settings dialog {@code f}: F and f are one
 * file name on case-insensitive file systems.
 */
public class F implements f<Object> {
  private final p session;
  private final Bi facade;

  public F(int keyHigh, p session, int keyLow, Bi facade) {
    this.session = session;
    this.facade = facade;
  }
}
