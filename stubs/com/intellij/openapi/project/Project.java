// Stand-in for the IDE platform's Project: a named open project.
package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;

public interface Project extends Disposable {
  String getName();

  boolean isDisposed();
}
