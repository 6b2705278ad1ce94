// Stand-in for the IDE platform's PropertiesComponent: the application's named values, kept in memory.
package com.intellij.ide.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PropertiesComponent {
  private static final PropertiesComponent instance = new PropertiesComponent();

  private final Map<String, String> values = new ConcurrentHashMap<>();

  public static PropertiesComponent getInstance() {
    return instance;
  }

  // Stores the value; the default value is not stored (the name is removed).
  public void setValue(String name, int value, int defaultValue) {
    if (value == defaultValue) values.remove(name); else values.put(name, String.valueOf(value));
  }

  public int getInt(String name, int defaultValue) {
    String value = values.get(name);
    return value == null ? defaultValue : Integer.parseInt(value);
  }
}
