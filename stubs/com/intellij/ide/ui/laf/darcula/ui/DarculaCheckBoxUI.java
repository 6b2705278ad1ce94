// Stand-in for the IDE platform's DarculaCheckBoxUI: a basic check box UI that reports where the text starts.
package com.intellij.ide.ui.laf.darcula.ui;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicCheckBoxUI;
import java.awt.Rectangle;

public class DarculaCheckBoxUI extends BasicCheckBoxUI {
  public Rectangle getTextRect(AbstractButton button) {
    Icon icon = UIManager.getIcon("CheckBox.icon");
    int x = button.getInsets().left + (icon != null ? icon.getIconWidth() : 16) + button.getIconTextGap();
    return new Rectangle(x, 0, Math.max(0, button.getWidth() - x), button.getHeight());
  }
}
