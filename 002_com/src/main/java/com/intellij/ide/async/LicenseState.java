package com.intellij.ide.async;

// A license refusal: the status text (the exception message) and an optional hint for the user.
// LicenseRecord adds the license key; Refreshable.refresh and RequestHandler.handle throw it.
public class LicenseState extends Exception {
  private final String licenseStatusHint;

  public LicenseState(long key, String statusDescription, String licenseStatusHint) {
    super(statusDescription);
    this.licenseStatusHint = licenseStatusHint;
  }

  public String getLicenseStatusHint(long key) {
    return licenseStatusHint;
  }
}
