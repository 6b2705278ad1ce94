// Stand-in for the IDE platform's UI DSL gaps and alignment: RightGap, TopGap, AlignX.
package com.intellij.ui.dsl.builder

enum class RightGap {
  SMALL,
  COLUMNS,
}

enum class TopGap {
  SMALL,
  MEDIUM,
}

enum class AlignX {
  LEFT,
  CENTER,
  RIGHT,
  FILL,
}
