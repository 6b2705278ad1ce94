package com.intellij.ide.async;

import com.intellij.ide.IdeBundle;

// Message-bundle helper of the licensing UI (action labels, error texts), and the flow-guard
// holder that the coroutine adapters read (0 on the normal path).
public class ErrorFormatter {
  private static int flowMode;

  public static int flowMode() {
    return flowMode;
  }

  // The first argument is the obfuscator's key; the text comes from the bundle key with its parameters.
  public static String message(long key, String bundleKey, Object[] params) {
    return IdeBundle.message(bundleKey, params);
  }
}
