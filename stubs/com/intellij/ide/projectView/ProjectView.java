// Stand-in for the IDE platform's ProjectView: the panes of a project's Project tool window.
package com.intellij.ide.projectView;

import com.intellij.ide.projectView.impl.AbstractProjectViewPane;
import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectView {
  private final List<AbstractProjectViewPane> panes = new CopyOnWriteArrayList<>();

  public static ProjectView getInstance(Project project) {
    return project.getService(ProjectView.class);
  }

  public synchronized void addProjectPane(AbstractProjectViewPane pane) {
    panes.add(pane);
  }

  public synchronized void removeProjectPane(AbstractProjectViewPane pane) {
    panes.remove(pane);
  }

  public List<AbstractProjectViewPane> getPanes() {
    return List.copyOf(panes);
  }
}
