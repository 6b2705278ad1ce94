// Stand-in for the IDE platform's BalloonIdsHolder: extension listing balloon display ids for statistics.
package com.intellij.internal.statistic.collectors.fus.ui;

import java.util.List;

public interface BalloonIdsHolder {
  List<String> getBalloonIds();

  com.intellij.openapi.extensions.ExtensionPointName<BalloonIdsHolder> EP_NAME =
    new com.intellij.openapi.extensions.ExtensionPointName<>("com.intellij.statistics.balloonIdsHolder");
}
