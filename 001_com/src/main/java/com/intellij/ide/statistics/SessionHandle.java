package com.intellij.ide.statistics;

/**
 * The job whose result starts a license-dialog session.
 */
public interface SessionHandle {
}
