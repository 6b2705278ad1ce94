// Stand-in for the IDE platform's OnboardingBackgroundImageProvider: there is no onboarding artwork, so no image and nothing to set.
package com.intellij.openapi.ui;

import java.awt.Image;

public final class OnboardingBackgroundImageProvider {
  private static final OnboardingBackgroundImageProvider INSTANCE = new OnboardingBackgroundImageProvider();

  private OnboardingBackgroundImageProvider() {
  }

  public static OnboardingBackgroundImageProvider getInstance() {
    return INSTANCE;
  }

  public Image getImage(boolean isDark) {
    return null;
  }

  public void setBackgroundImageToDialog(DialogWrapper dialog, Image image) {
  }
}
