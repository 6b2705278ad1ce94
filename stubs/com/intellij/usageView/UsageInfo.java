// Stand-in for the IDE platform's UsageInfo: one usage, a range of a file.
package com.intellij.usageView;

public class UsageInfo {
  private final String path;
  private final int startOffset;
  private final int endOffset;

  public UsageInfo(String path, int startOffset, int endOffset) {
    this.path = path;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  public String getPath() {
    return path;
  }

  public int getStartOffset() {
    return startOffset;
  }

  public int getEndOffset() {
    return endOffset;
  }

  @Override
  public String toString() {
    return path + ":" + startOffset + "-" + endOffset;
  }
}
