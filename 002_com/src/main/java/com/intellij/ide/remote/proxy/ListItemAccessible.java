/*
 * Accessible context for an AccessiblePanel that reports the list-item role and inherits
 * everything else from AccessibleBase.
 */
package com.intellij.ide.remote.proxy;

import javax.accessibility.AccessibleRole;
import javax.swing.JPanel;

class ListItemAccessible extends AccessiblePanel.AccessibleBase {
    final AccessiblePanel panel;

    ListItemAccessible(AccessiblePanel accessiblePanel) {
        // AccessibleBase is an inner class of AccessiblePanel, so constructing it needs this
        // qualified super call on an enclosing panel instance.
        accessiblePanel.super();
        this.panel = accessiblePanel;
    }

    @Override
    public AccessibleRole getAccessibleRole() {
        return AccessibleRole.LIST_ITEM;
    }
}
