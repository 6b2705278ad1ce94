package com.intellij.ide.remote.proxy;

import javax.swing.JOptionPane;

// A notice with one text that ConfirmationFlow shows (new ActionHost(text, key).show()).
public class ActionHost {
  private final String text;

  public ActionHost(String text, long key) {
    this.text = text;
  }

  public void show() {
    JOptionPane.showMessageDialog(null, text);
  }
}
