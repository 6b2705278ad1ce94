package com.jetbrains.hex;

import com.intellij.ide.async.FormTelemetry;
import com.jetbrains.signature.model.DecodingException;

// Decodes the hex text of a signature into bytes (HexByteIterator reads it two digits at a time).
// Its static counters are the obfuscated code's flow guard for this package: non-null on the normal path.
class HexCodec {
  private static final FormTelemetry[] counters = new FormTelemetry[0];

  static FormTelemetry[] counters() {
    return counters;
  }

  // the value of one hex digit; HexByteIterator.readByte calls it (by id) with its key split in three parts
  static int digit(int keyHigh, int keyMid, char c, int keyLow) throws DecodingException {
    int value = Character.digit(c, 16);
    if (value < 0) {
      throw new DecodingException("Invalid hex digit: '" + c + "'");
    }
    return value;
  }
}
