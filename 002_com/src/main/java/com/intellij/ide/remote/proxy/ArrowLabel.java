package com.intellij.ide.remote.proxy;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;

// A focusable link-styled label with an icon (arrow, external-link arrow); a left click or Enter runs perform.
public abstract class ArrowLabel extends JLabel {

  protected ArrowLabel(String text, long key, Icon icon) {
    super(text, icon, LEADING);
    setForeground(new Color(0x2470B3));
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    setFocusable(true);
    addMouseListener(new ClickListener(this));
    getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "perform");
    getActionMap().put("perform", new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        perform(key);
      }
    });
  }

  protected abstract void perform(long key);

  // Lets LinkAccessible (same package) extend JLabel's protected AccessibleJLabel.
  class AccessibleBase extends AccessibleJLabel {
  }
}
