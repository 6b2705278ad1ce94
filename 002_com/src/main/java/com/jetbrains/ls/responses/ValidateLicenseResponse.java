package com.jetbrains.ls.responses;

// Licence-server response to the request for the validation of a licence (com.jetbrains.crypto.LicenseClient).
public class ValidateLicenseResponse extends AbstractResponse {
  public ValidateLicenseResponse() {
  }
}
