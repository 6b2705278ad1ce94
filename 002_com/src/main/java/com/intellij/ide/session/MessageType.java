package com.intellij.ide.session;

// The kind of a license Message. Its constants are reached by key through ArgPacker only and their names are lost,
// so none is declared here.
public enum MessageType {
}
