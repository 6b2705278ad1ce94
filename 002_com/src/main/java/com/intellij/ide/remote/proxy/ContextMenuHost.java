package com.intellij.ide.remote.proxy;

// What a context-menu action (ToggleAction) and HostMouseListener act on, one per ActionContext; its members are
// reached by key through ArgPacker only.
public interface ContextMenuHost {
}
