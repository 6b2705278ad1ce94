package com.intellij.ide.async.T;

// The controller of the start-up agreement dialog A (its members are reached through the reflection helper).
class o {
}
