/*
 * Checked exception tied to a HexCodec. It records no stack trace, because fillInStackTrace just
 * returns this.
 */
package com.jetbrains.hex;

class HexParseException extends Exception {
  final HexCodec codec;

  HexParseException(HexCodec codec, String message) {
    super(message);
    this.codec = codec;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
