package com.jetbrains.ls.responses;

// License-server response to the request for the validation of a license (com.jetbrains.crypto.LicenseClient).
public class ValidateLicenseResponse extends AbstractResponse {
  public ValidateLicenseResponse() {
  }
}
