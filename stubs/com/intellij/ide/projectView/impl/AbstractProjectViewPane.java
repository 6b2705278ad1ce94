// Stand-in for the IDE platform's AbstractProjectViewPane: one pane (view) of the Project tool window, known by its id.
package com.intellij.ide.projectView.impl;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;

public abstract class AbstractProjectViewPane implements Disposable {
  protected final Project myProject;

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public abstract String getId();

  public String getTitle() {
    return getId();
  }

  @Override
  public void dispose() {
  }
}
