// Stand-in for the IDE platform's CommonDataKeys: the data keys that the project reads (the project).
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class CommonDataKeys {
  public static final DataKey<Project> PROJECT = DataKey.create("project");
}
