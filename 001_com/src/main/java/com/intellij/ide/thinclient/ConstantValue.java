package com.intellij.ide.thinclient;

/**
 * The kind of a license notice / item source, kept in a static field and compared by identity.
 */
public interface ConstantValue {
}
