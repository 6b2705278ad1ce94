package com.intellij.ide.bugreport;

// An argument of a presenter's log message (TrialSurveyController logs with none).
public interface LogArgument {
}
