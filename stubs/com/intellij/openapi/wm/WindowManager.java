// Stand-in for the IDE platform's WindowManager: the status bar of each open project's frame (none for a project that is not open).
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class WindowManager {
  private static final WindowManager INSTANCE = new WindowManager();
  private final Map<Project, StatusBar> statusBars = new WeakHashMap<>();

  public static WindowManager getInstance() {
    return INSTANCE;
  }

  public synchronized StatusBar getStatusBar(Project project) {
    if (!Arrays.asList(ProjectManager.getInstance().getOpenProjects()).contains(project)) return null;
    return statusBars.computeIfAbsent(project, p -> new StatusBar());
  }
}
