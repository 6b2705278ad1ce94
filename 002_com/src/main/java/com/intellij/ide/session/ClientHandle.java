package com.intellij.ide.session;

// The handle of one entry of a SessionProxy, kept by the entry's key (its members are reached through the reflection helper).
interface ClientHandle {
}
