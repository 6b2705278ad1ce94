package com.intellij.ide.state;

// The license-dialog event kinds that EventLogger reports. Its constants are reached by key through ArgPacker only
// and their names are lost, so none is declared here.
public enum Event {
}
