/*
 * Yields only the source elements that pass a predicate, looking one element ahead. A boolean flag
 * and a stored element, both reached through ArgPacker field lookups, hold the pending match.
 * hasNext and next call advance only when the flag is clear, and next clears both after handing
 * the element out. The key for advance is derived from a local key by XOR and passed split into
 * three parts.
 */
package com.jetbrains.crypto;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.ArgPacker;

class FilteringIterator<T> implements Iterator<T> {
  final Iterator<T> source;
  final Predicate<T> filter;
  private T next;
  private boolean hasNext;

  FilteringIterator(Iterator<T> source, Predicate<T> filter, long key) {
    try {
      this.source = source;
      this.filter = filter;
      // Starts with no pending element, so the first hasNext or next must call advance.
      ArgPacker.resolveField(-5508557308039893046L, key).set(this, null);
      ArgPacker.resolveField(-5508525796001271089L, key).setBoolean(this, false);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean hasNext() {
    long key = 104889782412485L;
    long advanceKey = key ^ 0x1eee43fb8f1L;

    try {
      // Once the source is exhausted the flag stays clear, so each later hasNext runs advance
      // again on the empty source and returns false.
      if (!(boolean) ArgPacker.resolveField(-6786768582238756718L, key).getBoolean(this)) {
        try {
          ArgPacker.resolveMethod(-6785998426501835121L, key).invoke(this, ArgPacker.pack((int) (advanceKey >>> 32), (short) (int) (advanceKey << 32 >>> 48), (int) (advanceKey << 48 >>> 48)));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (boolean) ArgPacker.resolveField(-6786768582238756718L, key).getBoolean(this);
    }
    catch (Throwable e) {
      sneakyThrow(e);
    }
    return false;
  }

  @Override
  public T next() {
    long key = 138302861951183L;
    long advanceKey = key ^ 0x23424ef25cfbL;

    try {
      try {
        if (!(boolean) ArgPacker.resolveField(5033528231545619608L, key).getBoolean(this)) {
          try {
            ArgPacker.resolveMethod(5033169293327626885L, key).invoke(this, ArgPacker.pack((int) (advanceKey >>> 32), (short) (int) (advanceKey << 32 >>> 48), (int) (advanceKey << 48 >>> 48)));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A flag that is still clear after advancing means no remaining source element passed
          // the filter.
          if (!(boolean) ArgPacker.resolveField(5033528231545619608L, key).getBoolean(this)) {
            throw new NoSuchElementException();
          }
        }
        return (T) ArgPacker.resolveField(5033559743852943773L, key).get(this);
      } finally {
        ArgPacker.resolveField(5033528231545619608L, key).setBoolean(this, false);
        ArgPacker.resolveField(5033559743852943773L, key).set(this, null);
      }
    }
    catch (Throwable e) {
      sneakyThrow(e);
    }
    return null;
  }

  /**
   * Clearing the flag and element first means an exhausted source leaves both empty. The loop
   * stops at the first element the predicate accepts: with an even-number filter over 1, 3, 4, 6
   * it stores 4 and leaves 6 in the source.
   */
  private void advance(int keyHigh, short keyMid, int keyLow) {
    // the key is passed split into three parts
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;

    try {
      ArgPacker.resolveField(1810882458130782307L, key).setBoolean(this, false);
      ArgPacker.resolveField(1810984338917803366L, key).set(this, null);
      while (((Iterator<T>) ArgPacker.resolveField(1811051529925988327L, key).get(this)).hasNext()) {
        T next = ((Iterator<T>) ArgPacker.resolveField(1811051529925988327L, key).get(this)).next();
        if (((Predicate<T>) ArgPacker.resolveField(1811262361061517904L, key).get(this)).test(next)) {
          ArgPacker.resolveField(1810882458130782307L, key).setBoolean(this, true);
          ArgPacker.resolveField(1810984338917803366L, key).set(this, next);
          return;
        }
      }
    }
    catch (Throwable e) {
      sneakyThrow(e);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
