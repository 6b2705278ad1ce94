package com.intellij.ide.thinclient2;

import com.intellij.ide.consent.RemoteModel;
import com.intellij.ui.AnimatedIcon;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

// The spinner in the corner of the consent panel: it turns while the model has no sign-in view yet.
public class SpinnerPanel extends JPanel {
  private final JLabel spinner = new JLabel(AnimatedIcon.Default.INSTANCE);

  public SpinnerPanel(int keyHigh, int keyLow, RemoteModel model) {
    super(new BorderLayout());
    add(spinner, BorderLayout.WEST);
    model.addListener(keyHigh, keyLow, current -> spinner.setVisible(current.getConsentView() == null));
  }
}
