package com.intellij.ide.license.ui;

import com.intellij.ide.license.dialog.PanelType;
import com.intellij.ui.components.JBPanel;

// Base of the license dialog's panels of one kind that show one model (SelectionListPanel): keeps the kind and the
// model; initialize(long) sets the panel up.
abstract class BasePanel2<T> extends JBPanel<BasePanel2<T>> {
  final PanelType type;
  final T model;

  BasePanel2(long key, PanelType type, T model) {
    this.type = type;
    this.model = model;
  }

  abstract void initialize(long key);
}
