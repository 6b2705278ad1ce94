// Stand-in for rd's BeDSL VerticalGridBuilder: collects the rows of a vertical grid.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeSizingType

class VerticalGridBuilder {
  internal val rows = ArrayList<Pair<BeSizingType, BeControl>>()

  fun row(sizing: BeSizingType = BeSizingType.Fit, control: () -> BeControl) {
    rows.add(sizing to control())
  }
}

fun verticalGrid(init: VerticalGridBuilder.() -> Unit): BeGrid = BeGrid(VerticalGridBuilder().apply(init).rows)
