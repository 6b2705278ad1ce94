package com.intellij.ide.session;

// The JetBrains Account manager (its instance and session state are read by ApplicationTask; RemoteSessionBridge
// works on one); its members are reached by key through ArgPacker only.
public class AccountManager {
}
