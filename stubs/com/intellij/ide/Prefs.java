// Stand-in for the IDE platform's Prefs: string values kept in the user's java.util.prefs store.
package com.intellij.ide;

import java.util.prefs.Preferences;

public final class Prefs {
  private static final Preferences NODE = Preferences.userRoot().node("jetbrains");

  private Prefs() {
  }

  public static String get(String key, String defaultValue) {
    return NODE.get(key, defaultValue);
  }

  public static void put(String key, String value) {
    if (value == null) {
      NODE.remove(key);
    } else {
      NODE.put(key, value);
    }
  }

  public static void remove(String key) {
    NODE.remove(key);
  }
}
