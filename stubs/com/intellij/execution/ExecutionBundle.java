// Stand-in for the IDE platform's ExecutionBundle: looks the key up in messages/ExecutionBundle.properties when present, else returns the key; formats {n} parameters.
package com.intellij.execution;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ExecutionBundle {
  private static final String BUNDLE = "messages.ExecutionBundle";

  private ExecutionBundle() {
  }

  public static String message(String key, Object... params) {
    String pattern = key;
    try {
      pattern = ResourceBundle.getBundle(BUNDLE).getString(key);
    } catch (MissingResourceException ignored) {
    }
    return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
  }
}
