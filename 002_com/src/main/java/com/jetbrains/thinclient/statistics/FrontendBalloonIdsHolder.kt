/*
 * Supplies the display values of all frontend notification entries for balloon statistics, gated
 * on a mutable static IntArray that the companion's setter and getter share.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.jetbrains.thinclient.ui.FrontendNotificationsGroup

class FrontendBalloonIdsHolder : BalloonIdsHolder {

  override fun getBalloonIds(): List<String> {
    val entries = FrontendNotificationsGroup.DisplayId.entries
    // When the array is null an empty list comes back; the size only presizes its capacity.
    if (getIdCache() == null) return ArrayList(entries.size)
    return entries.map { it.value }
  }

  companion object {
    private var idCache: IntArray? = null

    init {
      if (idCache == null) {
        // starts out set; while it is null no balloon ids are reported
        idCache = intArrayOf(0)
      }
    }

    @JvmStatic
    fun setIdCache(ids: IntArray?) {
      idCache = ids
    }

    @JvmStatic
    fun getIdCache(): IntArray? {
      return idCache
    }
  }
}
