/*
 * Mouse adapter that keeps its ContextMenuHost. It overrides no handler, so mouse events do
 * nothing.
 */
package com.intellij.ide.remote.proxy;

import java.awt.event.MouseAdapter;

class HostMouseListener extends MouseAdapter {
    final ContextMenuHost host;

    HostMouseListener(ContextMenuHost contextMenuHost) {
        this.host = contextMenuHost;
    }
}
