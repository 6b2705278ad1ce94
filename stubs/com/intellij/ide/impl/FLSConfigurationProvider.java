// Stand-in for the IDE platform's FLSConfigurationProvider: an extension that names a floating license server URL.
package com.intellij.ide.impl;

import com.intellij.openapi.extensions.ExtensionPointName;

public abstract class FLSConfigurationProvider {
  public static final ExtensionPointName<FLSConfigurationProvider> EP_NAME =
    ExtensionPointName.create("com.intellij.licensing.flsConfigurationProvider");

  public abstract String getUrl();
}
