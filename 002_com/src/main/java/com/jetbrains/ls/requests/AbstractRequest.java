package com.jetbrains.ls.requests;

// Common part of every license-server request: the salt that the server's response has to carry back.
public abstract class AbstractRequest {
  private final long salt;

  protected AbstractRequest(long salt) {
    this.salt = salt;
  }

  public long getSalt() {
    return salt;
  }
}
