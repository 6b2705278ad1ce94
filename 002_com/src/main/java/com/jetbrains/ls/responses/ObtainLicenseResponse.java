package com.jetbrains.ls.responses;

// Licence-server response to the request for a licence (com.jetbrains.crypto.LicenseClient).
public class ObtainLicenseResponse extends AbstractResponse {
  public ObtainLicenseResponse() {
  }
}
