package com.intellij.ide.session;

// Thrown when a collector refuses a value: JsonTokenDispatcher stops reading and returns what was collected.
final class ParseAbortException extends RuntimeException {
  ParseAbortException() {
    super(null, null, false, false);
  }
}
