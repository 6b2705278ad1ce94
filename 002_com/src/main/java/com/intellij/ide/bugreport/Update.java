package com.intellij.ide.bugreport;

// A change that a licence-dialog model reports to TrialSurveyController's listeners (read through the reflection helper).
public interface Update {
}
