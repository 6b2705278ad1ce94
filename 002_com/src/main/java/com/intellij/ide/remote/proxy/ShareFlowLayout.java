package com.intellij.ide.remote.proxy;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import com.intellij.ide.bugreport.Presenter;

// The row of share buttons that OnboardingDialog adds to its panel and shows or hides; it belongs to a presenter.
class ShareFlowLayout extends JPanel {
  final Presenter presenter;

  ShareFlowLayout(long key, Presenter presenter) {
    super(new FlowLayout(FlowLayout.LEADING, 0, 0));
    this.presenter = presenter;
    setOpaque(false);
  }
}
