package com.intellij.ide.thinclient;

/**
 * Tells whether a property name is the one looked for ({@link PropertyMatcher}).
 */
interface CallbackHandler {
  boolean matches(String name);
}
