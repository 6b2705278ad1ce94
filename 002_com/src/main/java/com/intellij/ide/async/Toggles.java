package com.intellij.ide.async;

// Flow-guard holder of the obfuscated code: one static int that TrialSurveyController reads (0 on the normal path).
public class Toggles {
  private static int current;

  public static int current() {
    return current;
  }

  public static void setCurrent(int value) {
    current = value;
  }
}
