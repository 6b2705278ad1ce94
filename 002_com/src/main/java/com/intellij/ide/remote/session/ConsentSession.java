package com.intellij.ide.remote.session;

// A JetBrains Account authorisation session that the AccountManager starts for RemoteSessionBridge; its members
// are reached by key through ArgPacker only.
public interface ConsentSession {
}
