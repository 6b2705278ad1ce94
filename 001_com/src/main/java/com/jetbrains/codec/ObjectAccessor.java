/*
 * Exposes fields of an object paired with a Pool as a ReadableSource, reaching every field and
 * method through StringTable by numeric id. read returns one field of this accessor, while refresh
 * reads an owner, a target inside it and packed arguments, then invokes a looked-up method on that
 * target.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

class ObjectAccessor implements ReadableSource {
  final Object obj;
  final Pool pool;

  ObjectAccessor(Pool pool, Object obj) {
    this.pool = pool;
    this.obj = obj;
  }

  @Override
  @NotNull
  public Object read(long id) {
    try {
      return StringTable.getField(3660624932832685308L, id).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void refresh(long id) {
    try {
      Object owner = StringTable.getField(5761007672918096268L, id).get(this);
      Object objectToWrite = StringTable.getField(5761441680948685659L, id).get(owner);
      Object[] args = StringTable.pack(StringTable.getField(5761033835284156866L, id).get(this));
      Method method = StringTable.getMethod(5761229620422951038L, id);
      try {
        method.invoke(objectToWrite, args);
        return;
      } catch (InvocationTargetException e) {
        // The reflective wrapper is removed so callers see the invoked method's own exception.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Type erasure lets a checked Throwable leave a method that has no throws clause; the
   * RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
