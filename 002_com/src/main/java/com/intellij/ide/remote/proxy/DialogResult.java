package com.intellij.ide.remote.proxy;

// What ConfirmationFlow's exit-code dialog hands back (read through the reflection helper).
interface DialogResult {
}
