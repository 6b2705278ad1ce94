package com.jetbrains.thinclient;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message bundle of the front-end (split mode) texts: connection states, errors and notifications, {@code messages/PlatformFrontendSplitBundle.properties}.
 * A key that is not in the bundle is returned as it is.
 */
public final class PlatformFrontendSplitBundle {
  private static final String BUNDLE = "messages.PlatformFrontendSplitBundle";

  private PlatformFrontendSplitBundle() {
  }

  public static String message(String key, Object... params) {
    String pattern = key;
    try {
      pattern = ResourceBundle.getBundle(BUNDLE).getString(key);
    }
    catch (MissingResourceException ignored) {
    }
    return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
  }
}
