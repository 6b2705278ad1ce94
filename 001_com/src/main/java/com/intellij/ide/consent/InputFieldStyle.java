package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBFont;

import javax.swing.SwingConstants;

// The look of the consent panel's code field: a centred, larger font, and its error shown as a tooltip
// (ErrorTooltipListener) while the mouse is over it.
public final class InputFieldStyle {
  private InputFieldStyle() {
  }

  public static void apply(JBTextField field) {
    field.setHorizontalAlignment(SwingConstants.CENTER);
    field.setFont(JBFont.h3());
    ErrorTooltipListener.install(field);
  }
}
