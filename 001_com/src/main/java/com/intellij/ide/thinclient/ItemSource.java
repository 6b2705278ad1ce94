package com.intellij.ide.thinclient;

/**
 * Where a {@link BaseSetProvider} takes its name from.
 */
interface ItemSource {
  String getName(long key);
}
