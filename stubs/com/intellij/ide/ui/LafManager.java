// Stand-in for the IDE platform's LafManager: the current Swing look and feel, dark when its name says so.
package com.intellij.ide.ui;

import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo;

import javax.swing.UIManager;
import java.util.Locale;

public class LafManager {
  private static final LafManager INSTANCE = new com.intellij.ide.ui.laf.LafManagerImpl();

  protected LafManager() {
  }

  public static LafManager getInstance() {
    return INSTANCE;
  }

  public UIThemeLookAndFeelInfo getCurrentUIThemeLookAndFeel() {
    String name = UIManager.getLookAndFeel() == null ? "" : UIManager.getLookAndFeel().getName();
    boolean dark = name.toLowerCase(Locale.ROOT).contains("dark") || name.toLowerCase(Locale.ROOT).contains("darcula");
    return new UIThemeLookAndFeelInfo() {
      @Override
      public String getName() {
        return name;
      }

      @Override
      public boolean isDark() {
        return dark;
      }
    };
  }
}
