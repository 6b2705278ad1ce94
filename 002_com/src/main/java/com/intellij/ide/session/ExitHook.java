/*
 * A Runnable that calls a static method resolved through ArgPacker with the single argument -1. It
 * unwraps InvocationTargetException so that the called method's own failure propagates, and it
 * rethrows every Throwable unchecked.
 */
package com.intellij.ide.session;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ExitHook implements Runnable {
  @Override
  public void run() {
    try {
      long key = 46629362845917L;
      // -1 is boxed as an Integer, so the resolved method must take an int or Integer parameter.
      Object[] args = ArgPacker.pack(-1);
      Method method = ArgPacker.resolveMethod(-3955779122450933075L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
