package com.intellij.ide.thinclient.statistics;

import com.intellij.ide.statistics.EventContext;

/**
 * The outcome of the license dialog's background session as its recorder logs it (a remote failure or another one);
 * the recorder's call with it has the shape of {@code EventRecorder.logListEvent(int, EventContext, int)}.
 */
public interface EventKind extends EventContext {
}
