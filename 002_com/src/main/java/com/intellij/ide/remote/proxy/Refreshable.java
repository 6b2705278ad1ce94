/*
 * Something that can be refreshed, where refresh may fail by throwing LicenseState.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.LicenseState;

interface Refreshable {
  void refresh() throws LicenseState;
}
