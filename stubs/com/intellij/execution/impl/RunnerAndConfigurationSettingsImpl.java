// Stand-in for the IDE platform's RunnerAndConfigurationSettingsImpl: a named run configuration with a unique id.
package com.intellij.execution.impl;

import com.intellij.execution.RunnerAndConfigurationSettings;

public class RunnerAndConfigurationSettingsImpl implements RunnerAndConfigurationSettings {
  private final String name;
  private final String uniqueId;

  public RunnerAndConfigurationSettingsImpl(String name, String uniqueId) {
    this.name = name;
    this.uniqueId = uniqueId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getUniqueID() {
    return uniqueId;
  }

  @Override
  public String toString() {
    return name;
  }
}
