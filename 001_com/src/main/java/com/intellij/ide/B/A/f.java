package com.intellij.ide.B.A;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The licence settings dialog of the start-up licence flow ({@link B8}), shown when the licence is not ready; its exit
 * code tells the flow whether to show the main licence window. What it shows is not in the first commit: its content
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
