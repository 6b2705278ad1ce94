// Stand-in for the IDE platform's ExtensionComponentAdapter: one registered extension of an extension point (its instance).
package com.intellij.openapi.extensions.impl;

import com.intellij.openapi.components.ComponentManager;

public final class ExtensionComponentAdapter {
  private final Object instance;

  public ExtensionComponentAdapter(Object instance) {
    this.instance = instance;
  }

  @SuppressWarnings("unchecked")
  public <T> T createInstance(ComponentManager componentManager) {
    return (T) instance;
  }
}
