package com.intellij.ide.B.A;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The license settings dialog of the start-up license flow ({@link B8}), shown when the license is not ready; its exit
 * code tells the flow whether to show the main license window. What it shows is not in the first commit: its content
 * panel is empty.
 */
public class f extends DialogWrapper {
  private final BQ session;

  public f(long key, BQ session) {
    super(true);
    this.session = session;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
