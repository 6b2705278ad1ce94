// Stand-in for the IDE platform's LafManagerImpl: the look and feel manager, with the default font of the current look and feel.
package com.intellij.ide.ui.laf;

import com.intellij.ide.ui.LafManager;

import javax.swing.UIManager;
import java.awt.Font;

public class LafManagerImpl extends LafManager {
  /** The look and feel's own label font (not one the user set), or null when it has none. */
  public Font getDefaultFont() {
    return UIManager.getLookAndFeelDefaults().getFont("Label.font");
  }
}
