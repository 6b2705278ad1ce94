package com.intellij.ide.state;

// The kind of a license-dialog model that AbstractReflectiveHandler (and EventLogger) report. Its constants are
// reached by key through ArgPacker only and their names are lost, so none is declared here.
public enum Owner {
}
