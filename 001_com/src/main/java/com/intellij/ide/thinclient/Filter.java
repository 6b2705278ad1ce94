package com.intellij.ide.thinclient;

/**
 * Visitor over name/value entries (e.g. properties of a license descriptor); each method returns true to go on.
 */
interface Filter {
  boolean visitEntry(int keyHigh, String name, int keyLow, String value);

  boolean visitElement(int keyHigh, String name, int keyLow);

  boolean visitValue(long key, String value);
}
