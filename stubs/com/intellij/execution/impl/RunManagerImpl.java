// Stand-in for the IDE platform's RunManagerImpl: a project's run configurations and the selected one.
package com.intellij.execution.impl;

import com.intellij.execution.RunnerAndConfigurationSettings;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RunManagerImpl {
  private static final Map<Project, RunManagerImpl> instances = new WeakHashMap<>();

  private final List<RunnerAndConfigurationSettings> settings = new CopyOnWriteArrayList<>();
  private volatile RunnerAndConfigurationSettings selected;

  public static RunManagerImpl getInstanceImpl(Project project) {
    synchronized (instances) {
      return instances.computeIfAbsent(project, p -> new RunManagerImpl());
    }
  }

  public void addConfiguration(RunnerAndConfigurationSettings configuration) {
    // This appends even when a configuration with the same unique id is already held, unlike the
    // platform, which replaces that one.
    settings.add(configuration);
  }

  public void removeConfiguration(RunnerAndConfigurationSettings configuration) {
    settings.remove(configuration);
    if (selected == configuration) selected = null;
  }

  public List<RunnerAndConfigurationSettings> getAllSettings() {
    return new ArrayList<>(settings);
  }

  public RunnerAndConfigurationSettings findSettingsByUniqueId(String uniqueId) {
    for (RunnerAndConfigurationSettings s : settings) {
      if (s.getUniqueID().equals(uniqueId)) return s;
    }
    return null;
  }

  public RunnerAndConfigurationSettings getSelectedConfiguration() {
    return selected;
  }

  public void setSelectedConfiguration(RunnerAndConfigurationSettings configuration) {
    selected = configuration;
  }
}
