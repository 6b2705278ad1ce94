/*
 * Reports the value of every FrontendNotificationsGroup.DisplayId entry as a balloon id, in enum
 * declaration order.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.jetbrains.thinclient.ui.FrontendNotificationsGroup

class FrontendBalloonIdsHolder : BalloonIdsHolder {
  override fun getBalloonIds(): List<String> {
    return FrontendNotificationsGroup.DisplayId.entries.map { it.value }
  }
}
