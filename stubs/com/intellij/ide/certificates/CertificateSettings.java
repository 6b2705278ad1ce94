// Stand-in for the IDE platform's CertificateSettings: the license root certificate is the host's, and the stand-in holds none (getValue is null), so a license certificate never checks out against it.
package com.intellij.ide.certificates;

public final class CertificateSettings {
  private static final CertificateSettings INSTANCE = new CertificateSettings();

  public static CertificateSettings getInstance() {
    return INSTANCE;
  }

  public Object getValue() {
    return null;
  }
}
