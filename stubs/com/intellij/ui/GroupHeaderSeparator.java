// Stand-in for the IDE platform's GroupHeaderSeparator: a SeparatorWithText with an outer border of the given insets.
package com.intellij.ui;

import javax.swing.BorderFactory;
import java.awt.Insets;

public class GroupHeaderSeparator extends SeparatorWithText {
  public GroupHeaderSeparator(Insets labelInsets) {
    setBorder(BorderFactory.createEmptyBorder(labelInsets.top, labelInsets.left, labelInsets.bottom, labelInsets.right));
  }
}
