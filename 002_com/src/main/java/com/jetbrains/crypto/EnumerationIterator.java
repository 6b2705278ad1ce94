/*
 * Adapts an Enumeration to Iterator. hasNext and next read the stored enumeration through a Field
 * that ArgPacker resolves from a constant and a fixed id, then delegate to hasMoreElements and
 * nextElement. remove is not overridden, so Iterator's default throws
 * UnsupportedOperationException.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * An iterator for traversing elements in an Enumeration.
 */
class EnumerationIterator implements Iterator {
  final Enumeration enumeration;

  EnumerationIterator(final Enumeration enumeration1) {
    this.enumeration = enumeration1;
  }

  @Override
  public boolean hasNext() {
    try {
      long id = 44035918135126L;
      Field field = ArgPacker.resolveField(-414101281908130970L, id);
      Enumeration enum1 = (Enumeration)field.get(this);
      return enum1.hasMoreElements();
    }
    catch (Throwable thrown) {
      // Any failure, reflective access errors included, propagates unwrapped to the caller.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object next() {
    try {
      long id = 112862995982964L;
      Field field = ArgPacker.resolveField(-5808904944360772028L, id);
      Enumeration enum1 = (Enumeration)field.get(this);
      return enum1.nextElement();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
