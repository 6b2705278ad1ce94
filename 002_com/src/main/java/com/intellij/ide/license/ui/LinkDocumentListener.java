package com.intellij.ide.license.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Listens to LoadingFormPanel's link field. The panel's reaction to an edited link (committing the text and
// updating its buttons) takes the panel's keys, which reach it only through the reflection helper; so nothing is
// handed on here.
class LinkDocumentListener implements DocumentListener {
  final LoadingFormPanel panel;

  LinkDocumentListener(LoadingFormPanel panel) {
    this.panel = panel;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
