// Stand-in for the IDE platform's CommonShortcuts: the Enter key.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;
import java.awt.event.KeyEvent;

public final class CommonShortcuts {
  public static final ShortcutSet ENTER = () -> new KeyStroke[]{KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)};

  private CommonShortcuts() {
  }
}
