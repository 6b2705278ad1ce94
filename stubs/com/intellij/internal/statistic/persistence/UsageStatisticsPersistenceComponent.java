// Stand-in for the IDE platform's UsageStatisticsPersistenceComponent: whether the user allows sending usage statistics (off until allowed).
package com.intellij.internal.statistic.persistence;

public final class UsageStatisticsPersistenceComponent {
  private static final UsageStatisticsPersistenceComponent INSTANCE = new UsageStatisticsPersistenceComponent();
  private volatile boolean allowed;

  public static UsageStatisticsPersistenceComponent getInstance() {
    return INSTANCE;
  }

  public boolean isAllowed() {
    return allowed;
  }

  public void setAllowed(boolean allowed) {
    this.allowed = allowed;
  }
}
