package com.intellij.ide.bugreport;

// A change that a license-dialog model reports to TrialSurveyController's listeners (read through the reflection helper).
public interface Update {
}
