package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one map produced at construction by a static method chosen at run time, and later feeds a
 * field chosen by key to a caller-supplied Function. Both steps go through StringTable lookups,
 * and any failure is rethrown unchanged.
 */
public final class MapWrapper {
  private final Map<String, ?> entries;

  MapWrapper(long param, Map items) {
    try {
      Object[] wrapArgs = StringTable.pack(items);
      Method wrap = StringTable.getMethod(1386792178501150975L, param);
      Map wrapped;
      try {
        // The wrapping method is invoked on null, so it must be static; its result becomes the
        // only map this object holds.
        wrapped = (Map) wrap.invoke(null, wrapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      entries = wrapped;
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Nullable
  public Object applyTo(long className, Function mapFunction) {
    try {
      // Reads a field of this object chosen by className and passes it as the single argument to a
      // method of mapFunction.
      Object[] applyArgs = StringTable.pack(StringTable.getField(9030821968133753485L, className).get(this));
      Method apply = StringTable.getMethod(9143026912477073737L, className);
      try {
        // Whatever that call returns, including null, is the result.
        return apply.invoke(mapFunction, applyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
