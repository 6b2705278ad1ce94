package com.jetbrains.thinclient.lux.statistic

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxPathShape
import com.jetbrains.rd.ide.model.LxRectShape
import com.jetbrains.rd.ide.model.LxShape
import com.jetbrains.rd.ide.model.LxStateChange

/** Counts what the backend's drawing of a Lux panel carried: operations, graphics state changes and the values in them. */
class LuxRendererStatistics {
  class StatisticsInfo {
    var operations: Int = 0
    var stateChanges: Int = 0
    var values: Int = 0

    override fun toString(): String = "operations=$operations, stateChanges=$stateChanges, values=$values"
  }

  val total: StatisticsInfo = StatisticsInfo()

  fun reportOperation(operation: LxDrawOperation) {
    synchronized(total) { total.operations++ }
    reportStateChanges(operation.stateChanges)
  }

  fun reportStateChanges(changes: List<LxStateChange>) {
    for (change in changes) {
      report(LuxRendererStatisticsReportStateChangesClosure1x1x1(change, this))
    }
  }

  private fun report(valuesOf: (StatisticsInfo) -> Int) {
    synchronized(total) {
      total.stateChanges++
      total.values += valuesOf(total)
    }
  }

  /** The values that describe a shape: its rectangle's four, or a path's coordinates. */
  fun StatisticsInfo.reportShape(shape: LxShape): Int = when (shape) {
    is LxRectShape -> 4
    is LxPathShape -> shape.coordinates.size
    else -> 1
  }
}
