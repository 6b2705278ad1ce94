package com.intellij.ide.license.ui.model;

// The license dialog's account-access state that its panels switch their cards on (AccessSettingsPanel). Its members are reached by key
// through ArgPacker only, so none is declared here.
public interface StateModel {
}
