package com.intellij.ide.thinclient;

import com.intellij.session.api.SessionInfoProvider;

/**
 * A licence given by a licence key (stored encoded in the licence key file, {@link RemoteConfigStore}).
 */
public interface BreakpointResolver extends SessionInfoProvider {
}
