/*
 * Holds one string and exposes it only through resolvedValue, which reads a field of this instance
 * that StringTable locates.
 */
package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;

public class StringValue {
  private final String value;

  public StringValue(String value) {
    this.value = value;
  }

  /**
   * The caller's key goes to the field lookup along with a fixed constant, and any lookup or
   * access failure is rethrown unchecked.
   */
  public String resolvedValue(long key) {
    try {
      return (String) StringTable.getField(8584310169660691930L, key).get(this);
    } catch (Throwable smuggledThrowable) {
      throw sneakyThrow(smuggledThrowable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
