package com.jetbrains.ls.responses;

// License-server response to the request for the user id (com.jetbrains.codec.LicenseApi.getUserId).
public class ObtainUserIdResponse extends AbstractResponse {
  public ObtainUserIdResponse() {
  }
}
