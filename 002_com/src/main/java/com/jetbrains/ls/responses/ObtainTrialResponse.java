package com.jetbrains.ls.responses;

// License-server response to the request for a trial license (also the dry run) (com.jetbrains.crypto.LicenseClient).
public class ObtainTrialResponse extends AbstractResponse {
  public ObtainTrialResponse() {
  }
}
