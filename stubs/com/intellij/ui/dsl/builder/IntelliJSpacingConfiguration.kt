// Stand-in for the IDE platform's UI DSL spacing configuration: gaps (pixels) between the components of a panel.
package com.intellij.ui.dsl.builder

interface SpacingConfiguration {
  val horizontalSmallGap: Int
  val horizontalDefaultGap: Int
  val verticalComponentGap: Int
  val verticalSmallGap: Int
}

open class IntelliJSpacingConfiguration : SpacingConfiguration {
  override val horizontalSmallGap: Int = 6
  override val horizontalDefaultGap: Int = 16
  override val verticalComponentGap: Int = 6
  override val verticalSmallGap: Int = 8
}
