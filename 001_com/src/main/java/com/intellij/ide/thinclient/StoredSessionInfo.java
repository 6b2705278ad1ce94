package com.intellij.ide.thinclient;

import com.intellij.session.api.SessionInfoProvider;

/**
 * A license as a license node's holder keeps it ({@link AssetSessionHolder}).
 */
public interface StoredSessionInfo extends SessionInfoProvider {
}
