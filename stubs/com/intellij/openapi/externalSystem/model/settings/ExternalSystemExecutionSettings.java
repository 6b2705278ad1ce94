// Stand-in for the IDE platform's ExternalSystemExecutionSettings: the settings an external system's task runs with (its environment variables).
package com.intellij.openapi.externalSystem.model.settings;

import java.util.HashMap;
import java.util.Map;

public class ExternalSystemExecutionSettings {
  private final Map<String, String> env = new HashMap<>();

  public Map<String, String> getEnv() {
    return env;
  }
}
