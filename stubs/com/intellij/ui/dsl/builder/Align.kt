// Stand-in for the IDE platform's UI DSL Align: alignment in both directions (FILL: the cell takes all the room it is given).
package com.intellij.ui.dsl.builder

enum class Align {
  FILL,
}
