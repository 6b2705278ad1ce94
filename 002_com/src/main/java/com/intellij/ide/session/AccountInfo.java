package com.intellij.ide.session;

// The account information that RemoteModel reads from its account task; its members are reached by key through
// ArgPacker only.
public interface AccountInfo {
}
