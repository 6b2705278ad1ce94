package com.intellij.ide.remote.proxy;

// Converts the items of a login-aware model for RemoteInvocationHandler.listItems (through the reflection helper).
class ItemConverter {
}
