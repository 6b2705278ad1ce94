package com.intellij.ide.statistics;

/**
 * The job whose result starts a licence-dialog session.
 */
public interface SessionHandle {
}
