// Stand-in for the IDE platform's XSourcePositionImpl: a line in a file, by the file's path.
package com.intellij.xdebugger.impl;

import com.intellij.xdebugger.XSourcePosition;

public final class XSourcePositionImpl implements XSourcePosition {
  private final String filePath;
  private final int line;

  private XSourcePositionImpl(String filePath, int line) {
    this.filePath = filePath;
    this.line = line;
  }

  public static XSourcePositionImpl create(String filePath, int line) {
    return filePath == null ? null : new XSourcePositionImpl(filePath, line);
  }

  @Override
  public int getLine() {
    return line;
  }

  @Override
  public String getFilePath() {
    return filePath;
  }

  @Override
  public String toString() {
    return filePath + ":" + line;
  }
}
