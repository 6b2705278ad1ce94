package com.intellij.ide.session;

// The licence holder that LicenseActivationTask updates and stores a new licence in; its members are reached
// through the reflection helper.
public class ObservableItem {
}
