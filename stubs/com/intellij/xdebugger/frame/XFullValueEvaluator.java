// Stand-in for the IDE platform's XFullValueEvaluator: evaluates a value's full text on demand (the "View" link of a long value).
package com.intellij.xdebugger.frame;

public abstract class XFullValueEvaluator {
  private final String linkText;

  protected XFullValueEvaluator(String linkText) {
    this.linkText = linkText;
  }

  public String getLinkText() {
    return linkText;
  }

  public abstract void startEvaluation(XFullValueEvaluationCallback callback);

  public interface XFullValueEvaluationCallback {
    void evaluated(String fullValue);

    void errorOccurred(String errorMessage);
  }
}
