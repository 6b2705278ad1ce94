/*
 * A single check that compares two byte arrays, and may throw.
 */
package com.jetbrains.codec;

public interface ByteMatcher {
  boolean matches(byte[] first, byte[] second) throws Exception;
}
