package com.intellij.ide.thinclient;

/**
 * This build is newer than the license allows (the build-expiry check of {@link AbstractRemoteDebugger}).
 */
public class ExpiredBuildException extends ClientException {
  public ExpiredBuildException(String message) {
    super(message);
  }
}
