package com.intellij.ide.session;

// The license holder that LicenseActivationTask updates and stores a new license in; its members are reached
// through the reflection helper.
public class ObservableItem {
}
