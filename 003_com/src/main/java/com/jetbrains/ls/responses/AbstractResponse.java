package com.jetbrains.ls.responses;

// Common part of every license-server response: the outcome, a message for the user and the salt of the request it answers.
public abstract class AbstractResponse {
  // the obfuscated code's flow guard for the responses: non-null on the normal path
  private static final String guardToken = "";

  private ResponseCode responseCode;
  private String message;
  private long salt;

  protected AbstractResponse() {
  }

  protected AbstractResponse(ResponseCode responseCode, String message, long salt) {
    this.responseCode = responseCode;
    this.message = message;
    this.salt = salt;
  }

  public ResponseCode getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(ResponseCode responseCode) {
    this.responseCode = responseCode;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public long getSalt() {
    return salt;
  }

  public void setSalt(long salt) {
    this.salt = salt;
  }

  protected String getGuardToken() {
    return guardToken;
  }
}
