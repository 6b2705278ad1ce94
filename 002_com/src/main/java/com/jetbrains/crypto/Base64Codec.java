package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Base64;

/**
 * Utility class for encoding and decoding byte arrays using Base64 algorithm.
 */
public class Base64Codec {
  /**
   * Encodes byte array into byte array using Base64 encoder.
   */
  public static byte[] encode(final long other, final byte[] bytes) throws IOException {
    try {
      Object[] args = ArgPacker.emptyArgs();
      Method method = ArgPacker.resolveMethod(2212216860834267390L, other);
      Base64.Encoder encoder;
      try {
        encoder = (Base64.Encoder)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return encoder.encode(bytes);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Decodes a byte array into another array of bytes using Base64 decoding.
   *
   * @return The decoded byte array.
   */
  public static byte[] decode(final long other, final byte[] bytes) throws IOException {
    try {
      Object[] args = ArgPacker.emptyArgs();
      Method method = ArgPacker.resolveMethod(6235915237667966396L, other);
      Base64.Decoder decoder;
      try {
        decoder = (Base64.Decoder)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return decoder.decode(bytes);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
