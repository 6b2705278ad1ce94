package com.intellij.ide.session;

import com.intellij.ide.async.LicenseState;

// A license error whose message and details LicenseActivationTask composes into the error text (a new license may be fetched for it when old tickets may be reused).
public class LicenseError extends LicenseState {
  public LicenseError(long key, String statusDescription, String licenseStatusHint) {
    super(key, statusDescription, licenseStatusHint);
  }
}
