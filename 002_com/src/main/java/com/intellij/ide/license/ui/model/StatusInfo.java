package com.intellij.ide.license.ui.model;

// The status of the license dialog's account access that AccessSettingsPanel is told of (whether it is loading). Its members are reached by key
// through ArgPacker only, so none is declared here.
public interface StatusInfo {
}
