package com.jetbrains.ls.responses;

// License-server response to the request for a free license (com.jetbrains.crypto.LicenseClient).
public class ObtainFreeLicenseResponse extends AbstractResponse {
  public ObtainFreeLicenseResponse() {
  }
}
