package com.intellij.ide.B.A;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The main license window that the start-up license flow makes for a product ({@link B8}): a modal dialog, titled and
 * sized by the flow. What it shows is not in the first commit: its content panel is empty.
 */
public class Bw extends DialogWrapper implements b {
  private final BQ session;

  public Bw(BQ session, long key) {
    super(true);
    this.session = session;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
