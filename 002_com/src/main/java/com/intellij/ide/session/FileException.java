package com.intellij.ide.session;

// A failure reading a license file, handed to a ProxyView's registered listener (RemoteStub.registerListener).
public class FileException extends Exception {
  public FileException(String message) {
    super(message);
  }
}
