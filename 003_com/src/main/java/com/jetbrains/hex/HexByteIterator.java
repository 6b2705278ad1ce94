/*
 * Iterates over bytes decoded from a sequence of hex characters, two characters per byte. An int
 * position field marks the next character to read. readByte moves it forward by two for each byte,
 * and next passes the work on to readByte through a reflective call. When HexCodec.counters()
 * returns null, each decoded byte also increments the FormTelemetry counter.
 */
package com.jetbrains.hex;

import com.intellij.ide.async.FormTelemetry;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.signature.model.DecodingException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

class HexByteIterator implements Iterator {
  int position;
  final CharSequence hexEncodedSigString;

  HexByteIterator(long key, CharSequence hexEncodedSigString) {
    try {
      this.hexEncodedSigString = hexEncodedSigString;
      // The position starts at zero, so decoding begins at the first character.
      ArgPacker.resolveField(-8776939713972462584L, key).setInt(this, 0);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasNext() {
    try {
      long key = 60731416120821L;
      FormTelemetry[] counters = HexCodec.counters();
      try {
        int next = ArgPacker.resolveField(656688597364020007L, key).getInt(this) + 1;
        if (counters != null) {
          // With counters present, next becomes 1 exactly when the position plus one is below the
          // length, meaning two characters remain. For length 4, position 2 gives 3 < 4, which is
          // true, and position 4 gives 5 < 4, which is false.
          next = next < ((CharSequence) ArgPacker.resolveField(656764233980511826L, key).get(this)).length() ? 1 : 0;
        }
        return (next & 1) != 0;
      } catch (RuntimeException e) {
        try {
          // Runtime exceptions are rethrown unchanged.
          throw passThrough(e);
        } catch (RuntimeException inner) {
          throw passThrough(inner);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Byte readByte(long key) {
    try {
      // The key is split into three int parts, which are passed on with each character to the
      // digit method.
      long packed = key ^ 0x5ee497544e2eL;
      int high = (int) (packed >>> 32);
      int mid = (int) (packed << 32 >>> 48);
      int low = (int) (packed << 48 >>> 48);
      FormTelemetry[] counters = HexCodec.counters();
      Byte result;
      try {
        // two hex digits make one byte, high nibble first
        CharSequence sequence = (CharSequence) ArgPacker.resolveField(5901967883036941991L, key).get(this);
        int index = ArgPacker.resolveField(5902052930069449682L, key).getInt(this);
        // The position is moved forward before the digit is decoded, so a failed digit still uses
        // up its character.
        ArgPacker.resolveField(5902052930069449682L, key).setInt(this, index + 1);
        Object[] highArgs = ArgPacker.pack(high, mid, sequence.charAt(index), low);
        Method highDigit = ArgPacker.resolveMethod(5902227986247720063L, key);
        int highNibble;
        try {
          // The digit value comes from a static method that ArgPacker resolves.
          highNibble = (Integer) highDigit.invoke(null, highArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        CharSequence nextSequence = (CharSequence) ArgPacker.resolveField(5901967883036941991L, key).get(this);
        int nextIndex = ArgPacker.resolveField(5902052930069449682L, key).getInt(this);
        ArgPacker.resolveField(5902052930069449682L, key).setInt(this, nextIndex + 1);
        Object[] lowArgs = ArgPacker.pack(high, mid, nextSequence.charAt(nextIndex), low);
        Method lowDigit = ArgPacker.resolveMethod(5902227986247720063L, key);
        int lowNibble;
        try {
          lowNibble = (Integer) lowDigit.invoke(null, lowArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // If the two digit values are 10 and 15, the sum is 175, and narrowing to byte gives -81.
        result = (byte) ((highNibble << 4) + lowNibble);
      } catch (DecodingException e) {
        // A DecodingException is wrapped in a RuntimeException so that it can pass through the
        // Iterator methods.
        throw new RuntimeException(e);
      }
      // The counter is only bumped after a byte has decoded successfully.
      if (counters == null) {
        int count = FormTelemetry.getCounter();
        count++;
        FormTelemetry.setCounter(count);
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object next() {
    try {
      long key = 9254145543812L;
      // The key for readByte is this fixed key XORed with a mask, and the Byte it returns is
      // passed back as is.
      Object[] args = ArgPacker.pack(key ^ 0x7444dfcb9b84L);
      Method method = ArgPacker.resolveMethod(-3860459023345370269L, key);
      try {
        return (Byte) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static RuntimeException passThrough(RuntimeException exception) {
    return exception;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
