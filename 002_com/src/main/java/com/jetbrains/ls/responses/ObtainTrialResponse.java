package com.jetbrains.ls.responses;

// Licence-server response to the request for a trial licence (also the dry run) (com.jetbrains.crypto.LicenseClient).
public class ObtainTrialResponse extends AbstractResponse {
  public ObtainTrialResponse() {
  }
}
