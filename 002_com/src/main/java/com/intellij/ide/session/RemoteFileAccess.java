package com.intellij.ide.session;

// The settings of a licence record kept in a file (FileRecord.getSettings).
public interface RemoteFileAccess {
}
