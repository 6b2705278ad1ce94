package com.jetbrains.ls.responses;

// License-server response to the request for an anonymous trial license (com.jetbrains.crypto.LicenseClient).
public class ObtainAnonTrialResponse extends AbstractResponse {
  public ObtainAnonTrialResponse() {
  }
}
