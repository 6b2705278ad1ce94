// Stand-in for the IDE platform's LicenseProvider: a source of licenses that the license manager asks.
package com.intellij.ide.licensing;

public interface LicenseProvider {
}
