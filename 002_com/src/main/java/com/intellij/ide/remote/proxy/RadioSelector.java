/*
 * Mouse listener that gives focus to the radio button it was built with and selects it on every
 * click.
 */
package com.intellij.ide.remote.proxy;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JRadioButton;

class RadioSelector extends MouseAdapter {
  final JRadioButton val$button;

  RadioSelector(JRadioButton button) {
    super();
    val$button = button;
  }

  @Override
  public void mouseClicked(MouseEvent event) {
    // Runs for any completed click, whatever the mouse button or click count.
    val$button.requestFocus();
    val$button.setSelected(true);
  }
}
