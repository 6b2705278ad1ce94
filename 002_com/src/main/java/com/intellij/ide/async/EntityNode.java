package com.intellij.ide.async;

// A node of the license dialog's entry tree (Channel.createEntryWithItem, ComponentBinding); its members are
// reached by key through ArgPacker only.
public interface EntityNode<T> {
}
