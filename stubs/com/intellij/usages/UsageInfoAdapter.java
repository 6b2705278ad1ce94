// Stand-in for the IDE platform's UsageInfoAdapter: a usage shown in the Find popup, whose usage infos come later.
package com.intellij.usages;

import com.intellij.usageView.UsageInfo;

import java.util.concurrent.CompletableFuture;

public interface UsageInfoAdapter {
  String getPath();

  int getLine();

  CompletableFuture<UsageInfo[]> getMergedInfosAsync();
}
