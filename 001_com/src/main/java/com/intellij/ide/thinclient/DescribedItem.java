package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;

import org.jetbrains.annotations.Nullable;

/**
 * A ClientException that adds an optional description; the one-argument constructor delegates with
 * a null description.
 */
public class DescribedItem extends ClientException {

  @Nullable private final String description;

  public DescribedItem(String message) {
    this(message, null);
  }

  public DescribedItem(String message, @Nullable String description) {
    super(message);
    this.description = description;
  }

  @Nullable
  public String getDescription(long key) {
    try {
      // Reads a String field of this exception chosen by key through StringTable; the value may be
      // null, and any failure is rethrown unchecked.
      return (String) StringTable.getField(9123669102662863852L, key).get(this);
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
