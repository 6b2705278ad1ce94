package com.intellij.ide.bugreport;

// The status of a license-dialog entry that RemoteUiController shows in the entry's banner.
public interface EntryStatus {
}
