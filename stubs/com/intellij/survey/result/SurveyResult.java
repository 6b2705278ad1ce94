// Stand-in for the IDE platform's SurveyResult: the outcome of a feedback survey.
package com.intellij.survey.result;

public interface SurveyResult {
}
