// Stand-in for the IDE platform's UIThemeLookAndFeelInfo: a look and feel name and whether it is dark.
package com.intellij.ide.ui.laf;

public interface UIThemeLookAndFeelInfo {
  String getName();

  boolean isDark();
}
