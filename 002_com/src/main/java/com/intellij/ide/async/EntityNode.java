package com.intellij.ide.async;

// A node of the licence dialog's entry tree (Channel.createEntryWithItem, ComponentBinding); its members are
// reached by key through ArgPacker only.
public interface EntityNode<T> {
}
