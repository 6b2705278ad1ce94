package com.intellij.ide.bugreport;

import java.util.concurrent.CompletionStage;

// The license dialog's presenter of one flow (TrialSurveyController is one): prepares, launches and completes it;
// AbstractReflectiveHandler counts it among the BannerModel kinds.
public interface Presenter extends BannerModel {
  CompletionStage<Void> prepare();

  CompletionStage<Void> launch();

  CompletionStage<Void> complete();

  void openSurveyPage(long key);
}
