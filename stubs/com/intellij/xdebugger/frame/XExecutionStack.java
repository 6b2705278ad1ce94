// Stand-in for the IDE platform's XExecutionStack: a thread's stack, by its display name.
package com.intellij.xdebugger.frame;

public abstract class XExecutionStack {
  private final String displayName;

  protected XExecutionStack(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }
}
