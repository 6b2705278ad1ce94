package com.intellij.ide.thinclient;

/**
 * The kind of a licence expiry notice ({@link CountdownNotice}); the constant names are lost.
 */
public enum NoticeKind {
}
