package com.jetbrains.ls.responses;

// License-server response to the request for a license (com.jetbrains.crypto.LicenseClient).
public class ObtainLicenseResponse extends AbstractResponse {
  public ObtainLicenseResponse() {
  }
}
