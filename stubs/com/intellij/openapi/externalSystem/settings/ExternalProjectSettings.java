// Stand-in for the IDE platform's ExternalProjectSettings: a linked external project's settings (its path and modules); copied with copyTo.
package com.intellij.openapi.externalSystem.settings;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ExternalProjectSettings implements Cloneable {
  private String externalProjectPath;
  private Set<String> modules = new LinkedHashSet<>();

  public String getExternalProjectPath() {
    return externalProjectPath;
  }

  public Set<String> getModules() {
    return modules;
  }

  @Override
  public abstract ExternalProjectSettings clone();

  protected void copyTo(ExternalProjectSettings receiver) {
    receiver.externalProjectPath = externalProjectPath;
    receiver.modules = new LinkedHashSet<>(modules);
  }
}
