// Stand-in for the IDE platform's LoadingState: start-up phases; a phase counts as occurred once the stand-in application exists.
package com.intellij.diagnostic;

import com.intellij.openapi.application.ApplicationManager;

public enum LoadingState {
  APP_STARTED,
  APP_READY;

  public boolean isOccurred() {
    return ApplicationManager.getApplication() != null;
  }
}
