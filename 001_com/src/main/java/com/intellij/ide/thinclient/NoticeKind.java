package com.intellij.ide.thinclient;

/**
 * The kind of a license expiry notice ({@link CountdownNotice}); the constant names are lost.
 */
public enum NoticeKind {
}
