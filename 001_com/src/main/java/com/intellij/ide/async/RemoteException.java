package com.intellij.ide.async;

// Failure of a call to the remote side (session creation, remote config access); carries a message and optional details.
public class RemoteException extends Exception {
  private final String details;

  public RemoteException(String message) {
    this(message, null);
  }

  public RemoteException(String message, String details) {
    super(message);
    this.details = details;
  }

  public String getDetails(int keyHigh, int keyLow) {
    return details;
  }
}
