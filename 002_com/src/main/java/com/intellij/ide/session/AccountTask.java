package com.intellij.ide.session;

// The result of a JetBrains Account session's wait (RemoteSessionBridge) that a RemoteModel is made from; its
// members are reached by key through ArgPacker only.
public interface AccountTask<T> {
}
