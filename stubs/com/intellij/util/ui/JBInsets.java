// Stand-in for the IDE platform's JBInsets: plain Insets (no scaling).
package com.intellij.util.ui;

import java.awt.Insets;

public class JBInsets extends Insets {
  public JBInsets(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }

  public static JBInsets create(int topBottom, int leftRight) {
    return new JBInsets(topBottom, leftRight, topBottom, leftRight);
  }

  public static JBInsets create(Insets insets) {
    return new JBInsets(insets.top, insets.left, insets.bottom, insets.right);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  // Insets taken from the supplier when made (the platform's ones follow it; here they are fixed, or the default).
  public static JBInsets create(java.util.function.Supplier<Insets> update, Insets defaultValue) {
    Insets insets = update.get();
    return create(insets != null ? insets : defaultValue);
  }
}
