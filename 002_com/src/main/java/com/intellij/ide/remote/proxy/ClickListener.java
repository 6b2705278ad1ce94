/*
 * Mouse listener for an ArrowLabel: a left press gives the label focus, and a completed left click
 * makes it perform its action.
 */
package com.intellij.ide.remote.proxy;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ClickListener extends MouseAdapter {
  final ArrowLabel label;

  ClickListener(ArrowLabel label) {
    this.label = label;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    // Presses and clicks with other buttons are ignored.
    if (SwingUtilities.isLeftMouseButton(e))
      label.requestFocus();
  }
  @Override
  public void mouseClicked(MouseEvent e) {
    if (SwingUtilities.isLeftMouseButton(e))
      label.perform(103641802391597L ^ 0x2a011f865a1eL);
  }
}
