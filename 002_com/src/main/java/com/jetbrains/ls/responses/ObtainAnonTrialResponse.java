package com.jetbrains.ls.responses;

// Licence-server response to the request for an anonymous trial licence (com.jetbrains.crypto.LicenseClient).
public class ObtainAnonTrialResponse extends AbstractResponse {
  public ObtainAnonTrialResponse() {
  }
}
