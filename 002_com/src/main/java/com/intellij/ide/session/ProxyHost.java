package com.intellij.ide.session;

// The host that shows the license dialog for the application (LicenseActivationTask) and backs SessionProxy; its
// members are reached through the reflection helper. Also the obfuscator's flow-guard holder: one static int[]
// that the callers read (null on the normal path).
public class ProxyHost {
  private static int[] flowFlags;

  public static int[] flowFlags() {
    return flowFlags;
  }
}
