package com.intellij.ide.async;

// The description of the session that a SessionProxy is made for (read through the reflection helper).
public interface Descriptor {
}
