// Stand-in for the IDE platform's ExternalSystemExecutionSettings: how an external system task runs (VM options, arguments, environment).
package com.intellij.openapi.externalSystem.model.settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExternalSystemExecutionSettings {
  private final List<String> jvmArguments = new ArrayList<>();
  private final List<String> arguments = new ArrayList<>();
  private final Map<String, String> env = new LinkedHashMap<>();

  public List<String> getJvmArguments() {
    return jvmArguments;
  }

  public List<String> getArguments() {
    return arguments;
  }

  public Map<String, String> getEnv() {
    return env;
  }
}
