package com.intellij.ide.thinclient;

import com.intellij.session.api.SessionInfoProvider;

/**
 * A license given by a license key (stored encoded in the license key file, {@link RemoteConfigStore}).
 */
public interface BreakpointResolver extends SessionInfoProvider {
}
