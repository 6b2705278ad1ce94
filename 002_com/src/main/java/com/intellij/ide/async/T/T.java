package com.intellij.ide.async.T;

import com.intellij.openapi.Disposable;

import javax.swing.JPanel;

// The content panel of the start-up agreement dialog A, made for its controller; disposed with the dialog. Its
// content is set up through the reflection helper.
final class T extends JPanel implements Disposable {
  final o controller;
  final m dialog;

  T(long key, o controller, m dialog) {
    this.controller = controller;
    this.dialog = dialog;
  }

  @Override
  public void dispose() {
  }
}
