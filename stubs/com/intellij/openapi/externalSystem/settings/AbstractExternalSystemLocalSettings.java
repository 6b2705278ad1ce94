// Stand-in for the IDE platform's AbstractExternalSystemLocalSettings: an external system's workspace settings of one project.
package com.intellij.openapi.externalSystem.settings;

import com.intellij.openapi.externalSystem.model.ProjectSystemId;
import com.intellij.openapi.project.Project;

/**
 * Holds only the system id and project passed in, and its State type has no fields, unlike the
 * real class.
 */
public abstract class AbstractExternalSystemLocalSettings<S extends AbstractExternalSystemLocalSettings.State> {
  private final ProjectSystemId externalSystemId;
  private final Project project;

  protected AbstractExternalSystemLocalSettings(ProjectSystemId externalSystemId, Project project) {
    this.externalSystemId = externalSystemId;
    this.project = project;
  }

  public ProjectSystemId getExternalSystemId() {
    return externalSystemId;
  }

  public Project getProject() {
    return project;
  }

  public static class State {
  }
}
