/*
 * Computes an integer count for one captured state change, chosen by the change's concrete type,
 * to feed a statistics record; clip changes hand their shape to the statistics object's shape
 * reporting, and unmatched types count as 1.
 */
package com.jetbrains.thinclient.lux.statistic

import com.jetbrains.rd.ide.model.LxBackgroundColorStateChange
import com.jetbrains.rd.ide.model.LxBasicStroke
import com.jetbrains.rd.ide.model.LxClipStateChange
import com.jetbrains.rd.ide.model.LxMultipleGradientPaint
import com.jetbrains.rd.ide.model.LxPaintStateChange
import com.jetbrains.rd.ide.model.LxStateChange
import com.jetbrains.rd.ide.model.LxStrokeStateChange
import com.jetbrains.rd.ide.model.LxTransformStateChange

/**
 * [LuxRendererStatisticsReportStateChangesClosure1x1x1] provides accounting for [LxStateChange] data in [LuxRendererStatistics.StatisticsInfo]
 * */
internal class LuxRendererStatisticsReportStateChangesClosure1x1x1(private val change: LxStateChange, private val statistics: LuxRendererStatistics) : (LuxRendererStatistics.StatisticsInfo) -> Int {

    /**
     * Change and statistics are fixed at construction, so each call needs only the info record.
     */
    override operator fun invoke(info: LuxRendererStatistics.StatisticsInfo): Int =
        when (change) {
            is LxTransformStateChange -> {
                6
            }

            is LxClipStateChange -> {
                // A clip without a shape counts 0; otherwise reportShape runs with statistics as
                // receiver on info and its result is returned.
                change.shape?.let {  with(statistics) { info.reportShape(it) } } ?: 0
            }

            is LxBackgroundColorStateChange -> {
                1
            }

            is LxPaintStateChange -> {
                val color = change.paint
                if (color is LxMultipleGradientPaint) {
                    // Example: a gradient with 3 colors and 3 fractions yields 6.
                    color.colors.size + color.fractions.size
                }
                else { 1 }
            }

            is LxStrokeStateChange -> {
                when (val stroke = change.strokeShape) {
                    is LxBasicStroke -> {
                        when (val dash = stroke.dash) {
                            // A basic stroke without dashes contributes 0, whereas any non-basic
                            // stroke counts 1.
                            null -> 0
                            else -> dash.size
                        }
                    }
                    else -> 1
                }
            }

            else -> 1
        }
}
