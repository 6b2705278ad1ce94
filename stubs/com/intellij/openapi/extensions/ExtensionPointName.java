// Stand-in for the IDE platform's ExtensionPointName: a named extension point whose extensions are registered at start-up.
package com.intellij.openapi.extensions;

import com.intellij.openapi.diagnostic.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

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

  /** Hands each extension to the consumer; one that throws is logged and the others still run. */
  public void forEachExtensionSafe(Consumer<? super T> consumer) {
    for (T extension : getExtensionList()) {
      try {
        consumer.accept(extension);
      }
      catch (RuntimeException e) {
        Logger.getInstance(ExtensionPointName.class).error(e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    return (List<T>) List.copyOf(registry.getOrDefault(name, List.of()));
  }

  /** Unregisters the extensions that [extensionClassFilter] (class name, adapter) does not keep; with [stopAfterFirstMatch], only the first. */
  public void unregisterExtensions(java.util.function.BiPredicate<String, com.intellij.openapi.extensions.impl.ExtensionComponentAdapter> extensionClassFilter,
                                   boolean stopAfterFirstMatch) {
    List<Object> extensions = registry.getOrDefault(name, List.of());
    for (Object extension : extensions) {
      if (!extensionClassFilter.test(extension.getClass().getName(), new com.intellij.openapi.extensions.impl.ExtensionComponentAdapter(extension))) {
        extensions.remove(extension);
        if (stopAfterFirstMatch) return;
      }
    }
  }
}
