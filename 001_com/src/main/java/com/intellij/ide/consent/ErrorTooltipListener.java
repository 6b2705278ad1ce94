package com.intellij.ide.consent;

import com.intellij.util.ui.JBUI;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

final class ErrorTooltipListener extends MouseAdapter implements MouseListener, FocusListener {

  private static final @NonNls String errorTooltipKey;

  static {
    // Decodes the client property key when the class is loaded
    char[] chars = "aM,j\r\u000bZN`7)\u0018\u0016FD|\u0017h\u0012\u0008@B~".toCharArray();
    int index = 0;
    do {
      int key;
      switch (index % 7) {
        case 0:
          key = 35;
          break;
        case 1:
          key = 6;
          break;
        case 2:
          key = 75;
          break;
        case 3:
          key = 15;
          break;
        case 4:
          key = 117;
          break;
        case 5:
          key = 108;
          break;
        default:
          key = 60;
          break;
      }
      chars[index] = (char)(chars[index] ^ (8 ^ key));
      index++;
    }
    while (index < chars.length);
    errorTooltipKey = new String(chars).intern();
  }

  private Popup popup;

  private ErrorTooltipListener() {
  }

  public static void install(@NotNull JComponent component) {
    ErrorTooltipListener listener = new ErrorTooltipListener();
    component.addMouseListener(listener);
    component.addFocusListener(listener);
  }

  private void showTooltip(@NotNull JComponent component) {
    String msg = (String)component.getClientProperty(errorTooltipKey);
    if (msg == null) return;
    JToolTip tooltip = component.createToolTip();
    tooltip.setTipText(msg);
    tooltip.setBackground(JBUI.CurrentTheme.Validator.errorBackgroundColor());
    tooltip.setBorder(JBUI.Borders.customLine(JBUI.CurrentTheme.Validator.errorBorderColor()));

    // Place the tooltip right below the component
    Point point = component.getLocationOnScreen();
    popup = PopupFactory.getSharedInstance().getPopup(component, tooltip, point.x, point.y + component.getHeight());
    popup.show();
  }

  private void hideTooltip() {
    if (popup != null) {
      popup.hide();
      popup = null;
    }
  }

  @Override
  public void focusGained(FocusEvent e) {
  }

  @Override
  public void focusLost(FocusEvent e) {
    hideTooltip();
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    JComponent component = (JComponent)e.getComponent();
    showTooltip(component);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    hideTooltip();
  }
}
