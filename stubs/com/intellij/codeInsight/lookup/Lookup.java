// Stand-in for the IDE platform's Lookup: the completion popup of an editor in a project.
package com.intellij.codeInsight.lookup;

import com.intellij.openapi.project.Project;

public interface Lookup {
  Project getProject();

  void addLookupListener(LookupListener listener);
}
