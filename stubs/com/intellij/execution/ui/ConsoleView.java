// Stand-in for the IDE platform's ConsoleView: a console showing a process's output.
package com.intellij.execution.ui;

public interface ConsoleView {
  void print(String text);
}
