/*
 * Extends UQ with an optional second string held in a final field; the one-argument constructor
 * delegates with null, so that field may be absent.
 */
package com.intellij.ide.async.U;

import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.Nullable;

public class Ug extends UQ {
  @Nullable private final String U;

  public Ug(String name) {
    this(name, null);
  }

  public Ug(String name, @Nullable String extra) {
    super(name);
    U = extra;
  }

  @Nullable
  public String f(long seed) {
    // The field is read through a reflective accessor resolved from the seed
    try {
      return (String) ArgPacker.resolveField(9140482758737242695L, seed).get(this);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Throws the given throwable unchanged, typed as unchecked, so callers need not declare checked
   * exceptions.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
