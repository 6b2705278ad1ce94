// Stand-in for the IDE platform's XSourcePosition: a line in a file.
package com.intellij.xdebugger;

public interface XSourcePosition {
  int getLine();

  String getFilePath();
}
