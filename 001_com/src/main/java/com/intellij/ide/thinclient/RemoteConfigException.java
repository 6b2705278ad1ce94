package com.intellij.ide.thinclient;

/**
 * Writing the license key file failed ({@link RemoteConfigStore#write}).
 */
public class RemoteConfigException extends ClientException {
  private final ConfigSource source;

  public RemoteConfigException(ConfigSource source, Throwable cause) {
    super(cause.getMessage(), cause);
    this.source = source;
  }

  public ConfigSource getSource() {
    return source;
  }
}
