// Stand-in for the IDE platform's RunContentDescriptor: what a run shows in the Run/Debug tool window (console and name).
package com.intellij.execution.ui;

public class RunContentDescriptor {
  private final ConsoleView console;
  private final String displayName;

  public RunContentDescriptor(ConsoleView console, String displayName) {
    this.console = console;
    this.displayName = displayName;
  }

  public ConsoleView getExecutionConsole() {
    return console;
  }

  public String getDisplayName() {
    return displayName;
  }
}
