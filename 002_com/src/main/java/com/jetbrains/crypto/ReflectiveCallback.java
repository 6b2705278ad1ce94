/*
 * An Accessor that keeps a pool and an object and reaches them only through members ArgPacker
 * resolves from constants and the caller's id.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

class ReflectiveCallback implements Accessor {
  final ObjectPool pool;
  final Object obj;

  ReflectiveCallback(final ObjectPool pool1, final Object obj1) {
    this.pool = pool1;
    this.obj = obj1;
  }

  @NotNull
  @Override
  public Object getObject(final long other) {
    try {
      Field field = ArgPacker.resolveField(5765840823191783143L, other);
      return field.get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void invoke(final long other) {
    try {
      // invoke reads a field of this, then a field of that value, and calls the resolved method on
      // the second value with one argument read from another field of this; the first read must
      // come first because it supplies the receiver.
      Object arg1 = ArgPacker.resolveField(-4450642619697113686L, other).get(this);
      arg1 = ArgPacker.resolveField(-4450184688100444319L, other).get(arg1);
      Object[] args = ArgPacker.pack(ArgPacker.resolveField(-4450611774442941217L, other).get(this));
      Method method = ArgPacker.resolveMethod(-4450463046742085399L, other);
      try {
        method.invoke(arg1, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
