// Stand-in for the IDE platform's ShowTrialSurveyOption: the trial survey A/B option, on when idea.trial.survey is set.
package com.intellij.platform.experiment.ab.temporary;

public final class ShowTrialSurveyOption {
  private ShowTrialSurveyOption() {
  }

  public static boolean isTrialSurveyEnabled() {
    return Boolean.getBoolean("idea.trial.survey");
  }
}
