// Stand-in for the IDE platform's ProgressIndicator: the progress of a running task (its fraction done).
package com.intellij.openapi.progress;

public class ProgressIndicator {
  private volatile double fraction;

  public double getFraction() {
    return fraction;
  }

  public void setFraction(double fraction) {
    this.fraction = fraction;
  }
}
