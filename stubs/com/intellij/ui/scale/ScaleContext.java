// Stand-in for the IDE platform's ScaleContext: always scale 1.
package com.intellij.ui.scale;

public final class ScaleContext {
  private ScaleContext() {
  }

  public static ScaleContext create() {
    return new ScaleContext();
  }

  public double getScale() {
    return 1.0;
  }
}
