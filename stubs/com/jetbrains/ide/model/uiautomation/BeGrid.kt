// Stand-in for the generated rd model BeGrid: a BeDSL grid of rows, each a control with its sizing.
package com.jetbrains.ide.model.uiautomation

class BeGrid(val rows: List<Pair<BeSizingType, BeControl>>) : BeControl("BeGrid")
