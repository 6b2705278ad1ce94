package com.intellij.ide.session;

// The settings of a license record kept in a file (FileRecord.getSettings).
public interface RemoteFileAccess {
}
