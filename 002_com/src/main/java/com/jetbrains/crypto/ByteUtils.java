/*
 * Byte-array helpers that delegate to a method ArgPacker resolves from a constant and the caller's
 * id. That method is invoked on a new Invoker with the bytes and a key derived from the id.
 * anyMatch also supplies a predicate over the caller's iterator and post-processes the Boolean it
 * gets back.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.function.Predicate;

/**
 * Utils for byte array transformation and data examination.
 */
public final class ByteUtils {
  /**
   * Transforms a given byte array using an invoker class.
   *
   * @return The transformed byte array.
   */
  public static byte[] transform(final byte[] bytes, final long id) {
    try {
      long key = id ^ 0x6532e52474dL;
      var inv = new Invoker();
      Object[] args = ArgPacker.pack(bytes, key);
      Method method = ArgPacker.resolveMethod(8880191903951410201L, id);
      try {
        return (byte[])method.invoke(inv, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Checks the bytes against the iterator's elements.
   *
   * @return true if the check passes and no elements remain.
   */
  public static boolean anyMatch(final Iterator iterator, final long id, final byte[] bytes) {
    try {
      long key = id ^ 0x5c2e2b04bafL;
      int[] seed = CipherException.flags();
      var inv = new Invoker();
      // Each call consumes one iterator element, compares it with the byte by equals, and answers
      // false once elements run out; with non-null flags it only reports whether elements remain.
      Predicate<Byte> fun = (x) -> {
        long id2 = 19992003383572L;
        int[] seed2 = CipherException.flags();

        boolean hasNext = iterator.hasNext();
        if (seed2 != null) {
          return hasNext;
        }
        if (!hasNext) {
          return false;
        }
        return x.equals(iterator.next());
      };
      Object[] args = ArgPacker.pack(bytes, key, fun);
      Method method = ArgPacker.resolveMethod(-1972698497813788809L, id);
      boolean result;
      try {
        result = (Boolean)method.invoke(inv, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // With id at least zero and null flags, a passing result survives only if the iterator is
      // exhausted: one element left makes hasNext true, and the negation below then returns false.
      if (id >= 0L && seed == null) {
        if (!result) {
          return false;
        }
        result = iterator.hasNext();
      }
      if (seed != null) {
        return result;
      }
      return !result;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
