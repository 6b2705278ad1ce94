// Stand-in for the IDE platform's LicenseData: the license state that the license dialog shows.
package com.intellij.ide.licensing;

public interface LicenseData {
}
