package com.jetbrains.signature.model;

// Thrown when an encoded signature text (e.g. its hex form) holds a character that cannot be decoded.
public class DecodingException extends Exception {
  public DecodingException(String message) {
    super(message);
  }
}
