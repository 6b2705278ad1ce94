/*
 * Reports GuestNotifications display ids as balloon ids, gated by a companion cache that other
 * statistics code writes.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.jetbrains.thinclient.ui.GuestNotifications

class CwmGuestBalloonIdsHolder : BalloonIdsHolder {

  companion object {
    @JvmStatic
    var cachedValue: String? = null

    /**
     * Runs after the null initializer above, so the cache starts out non-null.
     */
    init {
      if (cachedValue == null) {
        cachedValue = ""
      }
    }
  }

  override fun getBalloonIds(): List<String> {
    // Reads the cache once so every element is checked against the same value.
    val guard = cachedValue
    // Yields no ids while the cached value is unset.
    return GuestNotifications.DisplayId.values().takeWhile { guard != null }.map {
      it.value
    }
  }
}
