package com.intellij.ide.B.A;

import com.intellij.ide.B.f;
import com.intellij.ide.B.p;

/**
 * The last license source of a product's license holder ({@link A2}): the hook that the holder looks for among its sources.
 */
public class H implements f<Object> {
  private final p session;

  public H(long key, p session) {
    this.session = session;
  }
}
