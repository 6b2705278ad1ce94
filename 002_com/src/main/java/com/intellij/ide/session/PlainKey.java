package com.intellij.ide.session;

import com.intellij.ide.async.LicenseState;

// A license refusal whose error text LicenseActivationTask takes from a bundle message.
public class PlainKey extends LicenseState {
  public PlainKey(long key, String statusDescription, String licenseStatusHint) {
    super(key, statusDescription, licenseStatusHint);
  }
}
