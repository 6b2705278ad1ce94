// Stand-in for the IDE platform's DuplexConsoleView: two consoles of which one (the primary or the secondary) is shown.
package com.intellij.execution.console;

import com.intellij.execution.ui.ConsoleView;

public class DuplexConsoleView<S extends ConsoleView, T extends ConsoleView> implements ConsoleView {
  private final S primary;
  private final T secondary;
  private volatile boolean primaryEnabled = true;

  public DuplexConsoleView(S primary, T secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public void enableConsole(boolean primary) {
    primaryEnabled = primary;
  }

  public boolean isPrimaryConsoleEnabled() {
    return primaryEnabled;
  }

  @Override
  public void print(String text) {
    if (primaryEnabled) primary.print(text);
    else secondary.print(text);
  }
}
