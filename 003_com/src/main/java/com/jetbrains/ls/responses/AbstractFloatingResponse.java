package com.jetbrains.ls.responses;

// A response of the floating (license-server ticket) protocol.
public abstract class AbstractFloatingResponse extends AbstractResponse {
  protected AbstractFloatingResponse() {
  }

  protected AbstractFloatingResponse(ResponseCode responseCode, String message, long salt) {
    super(responseCode, message, salt);
  }
}
