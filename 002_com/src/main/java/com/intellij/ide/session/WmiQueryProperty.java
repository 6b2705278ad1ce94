package com.intellij.ide.session;

// The WMI properties that MachineIdProvider queries for the machine's vendor and version (the property
// names, and so the constants, are reached only through the reflection helper, whose data is absent).
enum WmiQueryProperty {
}
