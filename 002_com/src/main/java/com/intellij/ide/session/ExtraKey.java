package com.intellij.ide.session;

import com.intellij.ide.async.LicenseState;

// A license refusal for which the dialog may fetch a new license (reusing an old ticket when allowed) and adds the failure of that fetch to the error text (LicenseActivationTask).
public class ExtraKey extends LicenseState {
  public ExtraKey(long key, String statusDescription, String licenseStatusHint) {
    super(key, statusDescription, licenseStatusHint);
  }
}
