package com.intellij.ide.async;

// A condition of the licence holder that, when it holds, keeps LicenseActivationTask from showing the licence
// dialog (checked through the reflection helper).
public interface ActivationCondition {
}
