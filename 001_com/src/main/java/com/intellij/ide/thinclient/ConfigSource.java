package com.intellij.ide.thinclient;

import com.intellij.session.api.SessionInfoProvider;

/**
 * Where a license is kept between runs (the license key file, {@link RemoteConfigStore}).
 */
public interface ConfigSource {
  boolean exists2(int high, int low);

  boolean deleteFile(int high, int low);

  void write(SessionInfoProvider provider, long key) throws ClientException;

  SessionInfoProvider load(long key);

  SessionInfoProvider findProvider(int high, int low);
}
