/*
 * Builds a lookup table of integers indexed by the ordinals of Callback constants, filled once
 * when the class is initialised. The static block fetches the Callback array through a method that
 * ArgPacker resolves from a key, and sizes ordinalMap to that array's length. It then writes 1 and
 * 2 into a resolved int array at the ordinals of two resolved Callback constants. Any failure
 * during initialisation is rethrown unchecked.
 */
package com.intellij.ide.reflective;

import com.intellij.ide.remote.proxy.Callback;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class OrdinalMapHolder {
  static final int[] ordinalMap;
  
  static {
    try {
      long global = 9353137923917L;
      Object[] args = ArgPacker.emptyArgs();
      Method method = ArgPacker.resolveMethod(-6632393834237816910L, global);
      Callback[] callbacks;
      try {
        // Passing null as the receiver means the resolved method must be static; the returned
        // array's length fixes the table size.
        callbacks = (Callback[]) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // One slot per Callback constant, so every ordinal has a valid index.
      ordinalMap = new int[callbacks.length];
      // If a constant's field no longer exists, NoSuchFieldError is swallowed and that entry keeps
      // its default of 0, so initialisation still succeeds.
      try {
        ((int[]) ArgPacker.resolveField(-6638049984173680410L, global)
          .get(null))[((Callback)ArgPacker.resolveField(-6547145602706597869L, global)
          .get(null)).ordinal()] = 1;
      }
      catch (NoSuchFieldError ignored) {}
      try {
        ((int[]) ArgPacker.resolveField(-6638049984173680410L, global)
         .get(null))[((Callback)ArgPacker.resolveField(-6546114807147996126L, global)
         .get(null)).ordinal()] = 2;
      }
      catch (NoSuchFieldError ignored) {}
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Because of erasure the cast to T is unchecked, so any Throwable, checked or not, is rethrown
   * unchanged without a throws clause.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
