package com.intellij.ide.async;

// Checks a licence target (a scheduled licence, a licence refusal or a descriptor) against a FileRecord; the
// checks throw the async.session validation exceptions (rejected, mismatch, expired).
@FunctionalInterface
public interface Matcher {
  boolean matches(Object target);
}
