package com.jetbrains.ls.responses;

// License-server response to the request for the validation of a license key (com.jetbrains.crypto.LicenseClient).
public class ValidateKeyResponse extends AbstractResponse {
  public ValidateKeyResponse() {
  }
}
