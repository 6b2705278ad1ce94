package com.intellij.ide.remote.proxy.model;

// What an OptionGroup hands its listeners: the user descriptor and card kind that RemoteInvocationHandler passes on
// (read through the reflection helper).
public interface ModelDescriptor {
}
