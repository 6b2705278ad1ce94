// Stand-in for the IDE platform's ProjectView: the panes of a project's Project tool window; an added pane makes its component, which answers the pane's data; a removed one is disposed.
package com.intellij.ide.projectView;

import com.intellij.ide.DataManager;
import com.intellij.ide.projectView.impl.AbstractProjectViewPane;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectView {
  private final List<AbstractProjectViewPane> panes = new CopyOnWriteArrayList<>();

  public static ProjectView getInstance(Project project) {
    return project.getService(ProjectView.class);
  }

  public synchronized void addProjectPane(AbstractProjectViewPane pane) {
    panes.add(pane);
    DataManager.registerDataProvider(pane.createComponent(), pane);
  }

  public synchronized void removeProjectPane(AbstractProjectViewPane pane) {
    if (panes.remove(pane)) Disposer.dispose(pane);
  }

  public List<AbstractProjectViewPane> getPanes() {
    return List.copyOf(panes);
  }
}
