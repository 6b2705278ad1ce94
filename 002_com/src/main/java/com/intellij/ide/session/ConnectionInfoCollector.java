package com.intellij.ide.session;

// Receives the objects, arrays and scalar fields of a JSON reply from JsonTokenDispatcher; its handlers
// are reached through the reflection helper, so their names are not known here.
public abstract class ConnectionInfoCollector {
}
