package com.intellij.ide.thinclient;

import com.intellij.session.api.SessionInfoProvider;

/**
 * A licence as a licence node's holder keeps it ({@link AssetSessionHolder}).
 */
public interface StoredSessionInfo extends SessionInfoProvider {
}
