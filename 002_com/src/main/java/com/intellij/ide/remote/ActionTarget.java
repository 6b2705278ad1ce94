package com.intellij.ide.remote;

// The target that DefaultButtonFocuser looks up for an entry; its members are reached by key through ArgPacker only.
public interface ActionTarget {
}
