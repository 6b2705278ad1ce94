package com.intellij.ide.license.dialog;

// The kind of a licence-dialog panel (BasePanel2). Its constants are reached by key through ArgPacker only and
// their names are lost, so none is declared here.
public enum PanelType {
}
