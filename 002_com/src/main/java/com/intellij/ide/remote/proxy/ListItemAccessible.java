package com.intellij.ide.remote.proxy;

import javax.accessibility.AccessibleRole;
import javax.swing.JPanel;

class ListItemAccessible extends JPanel.AccessibleJPanel {
    final AccessiblePanel this$0;

    ListItemAccessible(AccessiblePanel accessiblePanel) {
        accessiblePanel.super();
        this.this$0 = accessiblePanel;
    }

    @Override
    public AccessibleRole getAccessibleRole() {
        return AccessibleRole.LIST_ITEM;
    }
}
