package com.intellij.ide.consent;

// A listener of the JetBrains Account session (RemoteProxy.bindHandler/unbindHandler); it is called by key
// through ArgPacker only.
public interface SessionListener {
}
