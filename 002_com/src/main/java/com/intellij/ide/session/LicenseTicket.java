package com.intellij.ide.session;

import com.intellij.ide.async.LicenseState;

// A license-ticket refusal whose error text LicenseActivationTask takes from a bundle message.
public class LicenseTicket extends LicenseState {
  public LicenseTicket(long key, String statusDescription, String licenseStatusHint) {
    super(key, statusDescription, licenseStatusHint);
  }
}
