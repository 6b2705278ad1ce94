/*
 * A FormatOptions filter whose accepts returns true for every PropertyInfo, null included.
 */
package com.jetbrains.crypto;

class AcceptAll implements FormatOptions {
  @Override
  public boolean accepts(final PropertyInfo cx) {
    return true;
  }
}
