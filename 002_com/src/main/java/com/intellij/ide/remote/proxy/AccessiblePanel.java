/*
 * Panel that keeps the list cell renderer it was built for and supplies a ListItemAccessible as
 * its accessibility context.
 */
package com.intellij.ide.remote.proxy;

import java.awt.LayoutManager;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

class AccessiblePanel extends JPanel {
  final PluginListCellRenderer renderer;

  AccessiblePanel(PluginListCellRenderer renderer, LayoutManager mgr) {
    super(mgr);
    this.renderer = renderer;
  }

  @Override
  public AccessibleContext getAccessibleContext() {
    // Created on the first request and cached in the inherited accessibleContext field, so later
    // calls return the same object.
    return accessibleContext != null ? accessibleContext : (accessibleContext = new ListItemAccessible(this));
  }

  // Lets ListItemAccessible (same package) extend JPanel's protected AccessibleJPanel.
  class AccessibleBase extends AccessibleJPanel {
  }
}
