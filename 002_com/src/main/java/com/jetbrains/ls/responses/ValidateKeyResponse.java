package com.jetbrains.ls.responses;

// Licence-server response to the request for the validation of a licence key (com.jetbrains.crypto.LicenseClient).
public class ValidateKeyResponse extends AbstractResponse {
  public ValidateKeyResponse() {
  }
}
