// Stand-in for the IDE platform's Editor: an editor of one project's document, carrying user data.
package com.intellij.openapi.editor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolder;

public interface Editor extends UserDataHolder {
  Project getProject();

  default boolean isDisposed() {
    return false;
  }
}
