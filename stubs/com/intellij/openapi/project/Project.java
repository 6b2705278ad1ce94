// Stand-in for the IDE platform's Project: a named open project.
package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;

public interface Project extends Disposable, ComponentManager {
  String getName();

  boolean isDisposed();
}
