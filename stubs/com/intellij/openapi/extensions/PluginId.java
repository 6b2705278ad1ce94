// Stand-in for the IDE platform's PluginId: an interned plugin id string.
package com.intellij.openapi.extensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginId {
  private static final Map<String, PluginId> ids = new ConcurrentHashMap<>();
  private final String id;

  private PluginId(String id) {
    this.id = id;
  }

  public static PluginId getId(String id) {
    return ids.computeIfAbsent(id, PluginId::new);
  }

  public String getIdString() {
    return id;
  }

  @Override
  public String toString() {
    return id;
  }
}
