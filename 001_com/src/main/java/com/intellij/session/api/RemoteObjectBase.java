/*
 * Gives SessionInfoProvider implementations a null label by default and a helper that reflectively
 * calls a boolean-returning method on this object, chosen through StringTable by a hash.
 * Exceptions thrown by that method reach the caller as themselves, not wrapped. A static flag with
 * a getter and setter is shared across the whole class.
 */
package com.intellij.session.api;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.transport.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public abstract class RemoteObjectBase implements SessionInfoProvider {

  protected RemoteObjectBase() {
  }

  @Override
  public @Nullable @NlsContexts.Label String getLabel(long flags) {
    return null;
  }

  public boolean dispatchCall(long methodHash, boolean arg) {
    try {
      final Object[] args = StringTable.pack(methodHash ^ 0x78ed87ede794L);
      // Both the argument array and the Method come from StringTable and depend on methodHash.
      final Method __method = StringTable.getMethod(3943747270650503496L, methodHash);
      boolean _retValue;
      try {
        final Object retValue = __method.invoke(this, args);
        // A null result fails this unboxing cast, and that failure also passes through rethrow
        // below.
        _retValue = ((Boolean)retValue);
      }
      catch (InvocationTargetException ite) {
        // Unwrapping the cause lets callers catch the invoked method's own exception instead of
        // InvocationTargetException.
        final Throwable cause = ite.getTargetException();
        throw cause;
      }
      return _retValue;
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static boolean initialized;

  static {
    if (!isUninitialized()) {
      setInitialized(true);
    }
  }

  public static void setInitialized(boolean value) {
    initialized = value;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static boolean isUninitialized() {
    boolean _wasInit = isInitialized();
    try {
      return !_wasInit;
    }
    catch (ReceiveTimeoutException ex) {
      throw ex;
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
