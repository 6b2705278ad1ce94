// Stand-in for the IDE platform's ExecutionEnvironment: what to run (a configuration), how (the executor's id) and in which project.
package com.intellij.execution.runners;

import com.intellij.execution.RunnerAndConfigurationSettings;
import com.intellij.openapi.project.Project;

public class ExecutionEnvironment {
  private final Project project;
  private final String executorId;
  private final RunnerAndConfigurationSettings settings;

  public ExecutionEnvironment(Project project, String executorId, RunnerAndConfigurationSettings settings) {
    this.project = project;
    this.executorId = executorId;
    this.settings = settings;
  }

  public Project getProject() {
    return project;
  }

  public String getExecutorId() {
    return executorId;
  }

  public RunnerAndConfigurationSettings getRunnerAndConfigurationSettings() {
    return settings;
  }
}
