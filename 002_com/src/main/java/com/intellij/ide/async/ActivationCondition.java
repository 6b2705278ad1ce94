package com.intellij.ide.async;

// A condition of the license holder that, when it holds, keeps LicenseActivationTask from showing the license
// dialog (checked through the reflection helper).
public interface ActivationCondition {
}
