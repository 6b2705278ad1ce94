package com.intellij.ide.consent;

import java.io.IOException;

// The consent panel's links: the account settings page that its footer link opens.
public final class ConsentLinks {
  private ConsentLinks() {
  }

  public static String getSettingsUrl(int keyHigh, int keyLow) throws IOException {
    return "https://account.jetbrains.com/profile-details";
  }
}
