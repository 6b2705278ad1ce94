// Stand-in for the IDE platform's ProgramRunner extension: runs a configuration with an executor.
package com.intellij.execution.runners;

import com.intellij.execution.RunnerAndConfigurationSettings;
import com.intellij.openapi.extensions.ExtensionPointName;

public interface ProgramRunner {
  ExtensionPointName<ProgramRunner> PROGRAM_RUNNER_EP = ExtensionPointName.create("com.intellij.programRunner");

  String getRunnerId();

  boolean canRun(String executorId, RunnerAndConfigurationSettings settings);

  void execute(ExecutionEnvironment environment);
}
