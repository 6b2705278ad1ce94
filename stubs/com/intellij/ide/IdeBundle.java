// Stand-in for the IDE platform's IdeBundle: looks the key up in messages/IdeBundle.properties when present, else returns the key; formats {n} parameters.
package com.intellij.ide;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class IdeBundle {
  private static final String BUNDLE = "messages.IdeBundle";

  private IdeBundle() {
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
