package com.intellij.ide.session;

// The owner of the per-product views that RemoteStub hands its calls on to (its registry of views is reached
// through the reflection helper).
class ProxyManager {
}
