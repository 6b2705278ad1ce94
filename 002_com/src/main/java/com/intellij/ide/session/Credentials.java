package com.intellij.ide.session;

// What RemoteSessionBridge hands to the AccountManager when it starts a session; its members are reached by key
// through ArgPacker only.
public interface Credentials {
}
