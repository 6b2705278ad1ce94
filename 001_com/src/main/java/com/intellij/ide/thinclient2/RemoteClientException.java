package com.intellij.ide.thinclient2;

import com.intellij.ide.async.RemoteException;

/**
 * The license dialog's background session found no license source of the chosen kind; the dialog reports it as
 * a remote failure.
 */
public class RemoteClientException extends RemoteException {
  public RemoteClientException(int keyHigh, String message, int keyLow) {
    super(message);
  }
}
