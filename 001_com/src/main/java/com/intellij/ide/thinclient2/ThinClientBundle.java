package com.intellij.ide.thinclient2;

import com.intellij.ide.async.ErrorFormatter;

/**
 * Message bundle of the license dialog; the first argument is the obfuscator's key. Hands on to the licensing UI's
 * bundle helper {@link ErrorFormatter}.
 */
final class ThinClientBundle {
  private ThinClientBundle() {
  }

  static String message(long key, String bundleKey, Object... params) {
    return ErrorFormatter.message(key, bundleKey, params);
  }
}
