package com.intellij.ide.async;

// The parameters handed to the start-up agreement dialog's handler (ide.async.T.A.invokeHandler).
public class A {
}
