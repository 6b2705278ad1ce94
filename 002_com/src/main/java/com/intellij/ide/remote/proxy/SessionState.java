package com.intellij.ide.remote.proxy;

// The state of the JetBrains Account session that ApplicationTask waits for. Its constants are reached by key
// through ArgPacker only and their names are lost, so none is declared here.
public enum SessionState {
}
