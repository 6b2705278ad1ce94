package com.jetbrains.ls.responses;

// Licence-server response to the request for a free licence (com.jetbrains.crypto.LicenseClient).
public class ObtainFreeLicenseResponse extends AbstractResponse {
  public ObtainFreeLicenseResponse() {
  }
}
