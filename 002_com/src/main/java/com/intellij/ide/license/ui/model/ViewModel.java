package com.intellij.ide.license.ui.model;

// The model of an account-access row that a ComponentWrapper shows (AccessSettingsPanel). Its members are reached by key
// through ArgPacker only, so none is declared here.
public interface ViewModel {
}
