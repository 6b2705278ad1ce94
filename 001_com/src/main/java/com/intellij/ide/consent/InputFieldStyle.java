package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBFont;

import javax.swing.SwingConstants;

// The look of the consent panel's code field: a centred, larger font.
public final class InputFieldStyle {
  private InputFieldStyle() {
  }

  public static void apply(JBTextField field) {
    field.setHorizontalAlignment(SwingConstants.CENTER);
    field.setFont(JBFont.h3());
  }
}
