// Stand-in for the IDE platform's Project: a named open project.
package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;

public interface Project extends Disposable, ComponentManager {
  String getName();

  boolean isDisposed();

  /** Whether this is the default project (the template of new projects), not an open one. */
  default boolean isDefault() {
    return false;
  }

  /** The project's directory, or null for a project without one. */
  default String getBasePath() {
    return null;
  }
}
