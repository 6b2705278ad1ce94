// Stand-in for the IDE platform's FindPopupItem: a row of the Find popup's results table, holding its usage.
package com.intellij.find.impl;

import com.intellij.usages.UsageInfoAdapter;

public class FindPopupItem {
  private final UsageInfoAdapter usage;

  public FindPopupItem(UsageInfoAdapter usage) {
    this.usage = usage;
  }

  public UsageInfoAdapter getUsage() {
    return usage;
  }
}
