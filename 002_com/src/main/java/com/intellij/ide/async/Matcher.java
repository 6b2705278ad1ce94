package com.intellij.ide.async;

// Checks a license target (a scheduled license, a license refusal or a descriptor) against a FileRecord; the
// checks throw the async.session validation exceptions (rejected, mismatch, expired).
@FunctionalInterface
public interface Matcher {
  boolean matches(Object target);
}
