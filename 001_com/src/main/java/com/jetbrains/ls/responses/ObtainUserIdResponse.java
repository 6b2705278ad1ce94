package com.jetbrains.ls.responses;

// Licence-server response to the request for the user id (com.jetbrains.codec.LicenseApi.getUserId).
public class ObtainUserIdResponse extends AbstractResponse {
  public ObtainUserIdResponse() {
  }
}
