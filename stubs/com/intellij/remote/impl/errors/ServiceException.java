// Stand-in for the IDE platform's ServiceException: a checked error of a remote service call.
package com.intellij.remote.impl.errors;

public class ServiceException extends Exception {
  public ServiceException(String message) {
    super(message);
  }
}
