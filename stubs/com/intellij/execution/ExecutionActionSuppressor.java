// Stand-in for the IDE platform's ExecutionActionSuppressor: an extension that suppresses run/debug actions in a project.
package com.intellij.execution;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

public interface ExecutionActionSuppressor {
  ExtensionPointName<ExecutionActionSuppressor> EP_NAME = ExtensionPointName.create("com.intellij.executionActionSuppressor");

  boolean isSuppressed(Project project);

  // Whether any registered suppressor suppresses execution in the project.
  static boolean isExecutionSuppressed(Project project) {
    for (ExecutionActionSuppressor suppressor : EP_NAME.getExtensionList()) {
      if (suppressor.isSuppressed(project)) return true;
    }
    return false;
  }
}
