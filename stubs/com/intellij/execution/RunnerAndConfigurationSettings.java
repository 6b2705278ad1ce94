// Stand-in for the IDE platform's RunnerAndConfigurationSettings: a run configuration as the run manager keeps it (name and unique id).
package com.intellij.execution;

public interface RunnerAndConfigurationSettings {
  String getName();

  String getUniqueID();
}
