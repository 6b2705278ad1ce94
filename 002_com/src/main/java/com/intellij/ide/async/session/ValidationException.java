package com.intellij.ide.async.session;

// A license target that fails a FileRecord's check (DatedFileEntry.matcher).
public class ValidationException extends Exception {
  public ValidationException(String message) {
    super(message);
  }
}
