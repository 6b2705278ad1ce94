/*
 * Checks that a panel's renderer keeps running totals of what the backend draws: the operations,
 * the state changes attached to them, and the values those changes carry. Two operations are fired
 * on one panel, and the holder's renderer statistics are then read back as a string. The string
 * holds all three counts in a fixed order, so any change to how values are counted shows up as a
 * failed comparison.
 */
package com.jetbrains.thinclient.lux.statistic

import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.ide.model.LxBackgroundColorStateChange
import com.jetbrains.rd.ide.model.LxBasicStroke
import com.jetbrains.rd.ide.model.LxClipStateChange
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxMultipleGradientPaint
import com.jetbrains.rd.ide.model.LxPaintStateChange
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxPathShape
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxRectShape
import com.jetbrains.rd.ide.model.LxStrokeStateChange
import com.jetbrains.rd.ide.model.LxTransformStateChange
import com.jetbrains.rd.ide.model.luxModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** The renderer of a Lux panel counts the backend's drawing operations, state changes and the values they carry. */
class LuxRendererStatisticsTest {
  @Test
  fun `drawing of the backend counted per panel`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val panel = LxPanel()
      session.protocol.luxModel.panels[1] = panel
      // The first operation carries eight state changes. Their per-line value counts add up as 6 +
      // 4 + 6 + 0 + 1 + 6 + 2 + 0 = 25, and a null clip or a stroke without a dash array still
      // counts as a state change.
      panel.drawOperations.fire(LxDrawOperation(LxDrawTextCommand("a"), listOf(
        LxTransformStateChange(DoubleArray(6)),                               // 6
        LxClipStateChange(LxRectShape(LxRect(0, 0, 1, 1))),                  // 4
        LxClipStateChange(LxPathShape(intArrayOf(0, 0, 5, 5, 9, 0))),         // 6
        LxClipStateChange(null),                                              // 0
        LxBackgroundColorStateChange(0),                                      // 1
        LxPaintStateChange(LxMultipleGradientPaint(listOf(1, 2, 3), listOf(0f, .5f, 1f))), // 6
        LxStrokeStateChange(LxBasicStroke(1f, floatArrayOf(2f, 2f))),         // 2
        LxStrokeStateChange(LxBasicStroke(1f)),                               // 0
      )))
      // The second operation has no state changes, so it raises operations to 2 but leaves
      // stateChanges at 8 and values at 25.
      panel.drawOperations.fire(LxDrawOperation(LxDrawTextCommand("b")))
      var holder: LuxFrontendComponentHolder? = null
      // Finds the holder by model identity; the !! calls below fail if no holder was created or if
      // its renderer is missing.
      LuxClientService.getInstance().viewAll { if (it.model === panel) holder = it }
      assertEquals("operations=2, stateChanges=8, values=25", holder!!.panel.renderer!!.statistics.total.toString())
    }
  }
}
