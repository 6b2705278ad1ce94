package com.intellij.ide.async.T;

// What the start-up agreement dialog's handler gives back (A.invokeHandler).
interface D {
}
