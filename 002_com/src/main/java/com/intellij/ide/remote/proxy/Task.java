package com.intellij.ide.remote.proxy;

/**
 * Single-method callback type whose execute takes no arguments and returns nothing.
 */
interface Task {
    void execute();
}
