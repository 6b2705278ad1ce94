// Stand-in for the generated rd model BeGrid: a BeDSL grid of rows, each a control with its sizing.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeGrid(val rows: List<Pair<BeSizingType, BeControl>>) : BeControl("BeGrid") {
  val visible: IProperty<ControlVisibility> = Property(ControlVisibility.Visible)
}
