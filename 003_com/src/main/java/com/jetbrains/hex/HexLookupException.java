/*
 * Checked exception tied to a HexCodec. It records no stack trace, because fillInStackTrace just
 * returns this.
 */
package com.jetbrains.hex;

class HexLookupException extends Exception {
  final HexCodec codec;

  HexLookupException(HexCodec codec, String message) {
    super(message);
    this.codec = codec;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
