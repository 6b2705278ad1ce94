// Stand-in for the IDE platform's UI DSL spacing configuration: gaps (pixels) between the components of a panel.
package com.intellij.ui.dsl.builder

interface SpacingConfiguration {
  val horizontalSmallGap: Int
  val horizontalDefaultGap: Int
  val verticalComponentGap: Int
  val verticalSmallGap: Int
}

open class IntelliJSpacingConfiguration : SpacingConfiguration {
  override val horizontalSmallGap: Int = 4
  override val horizontalDefaultGap: Int = 8
  override val verticalComponentGap: Int = 4
  override val verticalSmallGap: Int = 4
}
