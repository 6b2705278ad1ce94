// Stand-in for the IDE platform's ExtensionPointName: a named extension point whose extensions are registered at start-up.
package com.intellij.openapi.extensions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExtensionPointName<T> {
  private static final Map<String, List<Object>> registry = new ConcurrentHashMap<>();
  private final String name;

  public ExtensionPointName(String name) {
    this.name = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  public String getName() {
    return name;
  }

  public void register(T extension) {
    registry.computeIfAbsent(name, n -> new CopyOnWriteArrayList<>()).add(extension);
  }

  // Calls the consumer for each extension; an extension that throws is logged and skipped.
  public void forEachExtensionSafe(java.util.function.Consumer<? super T> consumer) {
    for (T extension : getExtensionList()) {
      try {
        consumer.accept(extension);
      }
      catch (RuntimeException e) {
        System.err.println("Extension " + extension + " of " + name + " failed: " + e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    return (List<T>) List.copyOf(registry.getOrDefault(name, List.of()));
  }
}
