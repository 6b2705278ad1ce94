package com.intellij.ide.session;

import java.io.IOException;

// Thrown by JsonTokenDispatcher for a JSON token that a reply may not hold there.
final class UnsupportedTokenException extends IOException {
  UnsupportedTokenException(String message) {
    super(message);
  }
}
