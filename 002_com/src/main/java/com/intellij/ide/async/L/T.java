package com.intellij.ide.async.L;

// The stored agreement entry that the start-up agreement dialog updates when accepted (read through the reflection helper).
public class T {
}
