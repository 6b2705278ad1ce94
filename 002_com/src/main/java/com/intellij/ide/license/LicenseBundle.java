package com.intellij.ide.license;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

// The licence dialog's messages: looked up in messages/LicenseBundle.properties when present, else the key itself;
// {n} parameters are formatted.
public final class LicenseBundle {
  private LicenseBundle() {
  }

  public static String message(long key, String messageKey, Object... params) {
    String pattern = messageKey;
    try {
      pattern = ResourceBundle.getBundle("messages.LicenseBundle").getString(messageKey);
    } catch (MissingResourceException ignored) {
    }
    return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
  }
}
