// Stand-in for the IDE platform's LicenseData: the licence state that the licence dialog shows.
package com.intellij.ide.licensing;

public interface LicenseData {
}
