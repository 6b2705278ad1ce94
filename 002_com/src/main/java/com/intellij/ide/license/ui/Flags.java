package com.intellij.ide.license.ui;

import com.intellij.ui.components.JBPanel;

// Base of the license dialog's panels that show one model (CardSwitcherPanel, LoadingFormPanel): keeps the model;
// refresh(long) lays the panel out again. Also the obfuscator's flow-guard holder of these panels: one static int[]
// that the callers read (null on the normal path).
abstract class Flags<T> extends JBPanel<Flags<T>> {
  private static int[] flags;

  final T model;

  Flags(T model, long key) {
    this.model = model;
  }

  abstract void refresh(long key);

  static int[] getFlags() {
    return flags;
  }

  static void setFlags(int[] value) {
    flags = value;
  }
}
