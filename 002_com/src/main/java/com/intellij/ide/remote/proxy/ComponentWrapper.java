package com.intellij.ide.remote.proxy;

import com.intellij.ide.license.ui.model.ViewModel;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;

// The component of an account-access row of the license dialog (AccessSettingsPanel): keeps the row's model, which
// fills it through the keyed lookup.
public class ComponentWrapper extends JBPanel<ComponentWrapper> {
  final ViewModel model;

  public ComponentWrapper(long key, ViewModel model) {
    super(new BorderLayout());
    this.model = model;
    setOpaque(false);
  }
}
