package com.intellij.ide.license;

import com.intellij.ide.async.ErrorFormatter;

// The license dialog's messages: handed on to the project's message formatter (IdeBundle's keys, {n} parameters
// formatted), as ThinClientBundle does.
public final class LicenseBundle {
  private LicenseBundle() {
  }

  public static String message(long key, String messageKey, Object... params) {
    return ErrorFormatter.message(key, messageKey, params);
  }
}
