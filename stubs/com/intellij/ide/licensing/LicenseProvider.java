// Stand-in for the IDE platform's LicenseProvider: a source of licences that the licence manager asks.
package com.intellij.ide.licensing;

public interface LicenseProvider {
}
