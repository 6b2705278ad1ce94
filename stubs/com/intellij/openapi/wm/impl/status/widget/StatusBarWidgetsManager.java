// Stand-in for the IDE platform's StatusBarWidgetsManager (a project service): puts the widget of a registered factory into its project's status bar, or takes it out when the factory is not available.
package com.intellij.openapi.wm.impl.status.widget;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.wm.StatusBar;
import com.intellij.openapi.wm.StatusBarWidgetFactory;
import com.intellij.openapi.wm.WindowManager;

public final class StatusBarWidgetsManager {
  public void updateWidget(Class<? extends StatusBarWidgetFactory> factoryClass) {
    Project project = ownProject();
    if (project == null) return;
    StatusBar statusBar = WindowManager.getInstance().getStatusBar(project);
    if (statusBar == null) return;
    for (StatusBarWidgetFactory factory : StatusBarWidgetFactory.EP_NAME.getExtensionList()) {
      if (!factoryClass.isInstance(factory)) continue;
      if (factory.isAvailable(project)) statusBar.addWidget(factory.createWidget(project));
      else statusBar.removeWidget(factory.getId());
    }
  }

  // The service is made per project with no arguments: its project is the open one that hands out this instance.
  private Project ownProject() {
    for (Project project : ProjectManager.getInstance().getOpenProjects()) {
      if (project.getService(StatusBarWidgetsManager.class) == this) return project;
    }
    return null;
  }
}
