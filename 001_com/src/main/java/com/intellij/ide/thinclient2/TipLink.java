package com.intellij.ide.thinclient2;

import com.intellij.ui.components.ActionLink;

import javax.swing.Icon;

/**
 * The small expand link in front of the subscription text: shows an icon and runs its action when clicked.
 */
final class TipLink extends ActionLink {
  private TipLink(String text) {
    super(text);
  }

  static TipLink create(String text, long key, Icon icon, Runnable action) {
    TipLink link = new TipLink(text);
    link.setIcon(icon);
    link.addActionListener(e -> action.run());
    return link;
  }
}
