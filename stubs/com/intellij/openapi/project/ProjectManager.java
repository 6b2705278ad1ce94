// Stand-in for the IDE platform's ProjectManager: the projects open in this application (none until one is opened).
package com.intellij.openapi.project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProjectManager {
  private static final ProjectManager INSTANCE = new ProjectManager();
  private final List<Project> openProjects = new CopyOnWriteArrayList<>();

  public static ProjectManager getInstance() {
    return INSTANCE;
  }

  public Project[] getOpenProjects() {
    return openProjects.toArray(new Project[0]);
  }

  public void addOpenProject(Project project) {
    if (!openProjects.contains(project)) openProjects.add(project);
  }

  public void removeOpenProject(Project project) {
    openProjects.remove(project);
  }
}
