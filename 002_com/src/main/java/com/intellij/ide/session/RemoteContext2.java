package com.intellij.ide.session;

// The context that a JSON reply is read for (JsonTokenDispatcher hands it, wrapped in a collector,
// to the reader reached through the reflection helper).
public interface RemoteContext2 {
}
