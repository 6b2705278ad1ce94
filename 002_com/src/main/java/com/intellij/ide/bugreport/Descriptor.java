package com.intellij.ide.bugreport;

// The state that a license-dialog model reports to its panels (loading, shown card of kind T, error); its members
// are reached through the reflection helper.
public interface Descriptor<T> {
}
