package com.intellij.ide.files;

// The license exception that a DatedFileEntry is built from (its parts, date, flags and enabled state are read
// through the reflection helper).
public class ThinClientException extends Exception {
  public ThinClientException(String message) {
    super(message);
  }
}
