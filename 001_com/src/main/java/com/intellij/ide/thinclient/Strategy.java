/*
 * Four package-level singleton strategies, compared by identity against static instances that
 * StringTable resolves from a key.
 */
package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

public abstract class Strategy {
  /**
   * Package-private, so only classes in this package can add strategies.
   */
  Strategy() {}

  static final Strategy EXACT = new ExactStrategy();
  static final Strategy PREFIX = new PrefixStrategy();
  static final Strategy ANY = new AnyStrategy();
  static final Strategy NONE = new NoneStrategy();

  boolean matches(long key) {
    try {
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      Strategy other = (Strategy) StringTable.getField(-2361850184397739985L, key).get(null);
      // For a non-negative key with breakpoint types present, a match against either of two
      // resolved instances counts; otherwise only the first is compared.
      if (key >= 0L && types != null) {
        if (this == other) {
          return true;
        }
        other = (Strategy) StringTable.getField(-2359417691539973530L, key).get(null);
      }
      return this == other;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
