package com.intellij.ide.bugreport;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

// The trial survey as an entry of the license dialog's catalog: the user and session it is for and the step that
// completes it (TrialSurveyController.createSurveyFrom); read through the reflection helper.
final class UrlSurveyTask implements ContactEntry {
  final Supplier<CompletionStage<Void>> complete;
  final String userId;
  final String sessionId;

  UrlSurveyTask(Supplier<CompletionStage<Void>> complete, String userId, String sessionId) {
    this.complete = complete;
    this.userId = userId;
    this.sessionId = sessionId;
  }
}
