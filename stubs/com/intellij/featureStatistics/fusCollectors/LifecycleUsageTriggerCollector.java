// Stand-in for the IDE platform's LifecycleUsageTriggerCollector: usage statistics of the IDE's lifecycle; the stand-in collects nothing.
package com.intellij.featureStatistics.fusCollectors;

public final class LifecycleUsageTriggerCollector {
  private LifecycleUsageTriggerCollector() {
  }

  public static void onIdeStart() {
  }
}
