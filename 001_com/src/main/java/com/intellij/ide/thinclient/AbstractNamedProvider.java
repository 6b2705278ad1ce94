package com.intellij.ide.thinclient;

import com.intellij.ide.thinclient2.RemoteApi;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

/**
 * Implements RemoteApi by resolving its work at run time: each method passes a long key to
 * StringTable, which returns either a field of this object to read or a Method to call, and the
 * result of that read or call is returned. The constructor only stores the debugger and the
 * description. Every failure, checked or not, reaches the caller unchanged through sneakyThrow.
 */
public abstract class AbstractNamedProvider implements RemoteApi {

  private final @NlsContexts.DetailedDescription String description;
  private final AbstractRemoteDebugger provider;

  public AbstractNamedProvider(AbstractRemoteDebugger provider, @NlsContexts.DetailedDescription String description) {
    this.provider = provider;
    this.description = description;
  }

  @Override
  public RemoteSessionProxy2 fetchState(long internalId) {
    try {
      // The key passed to the called method is internalId XOR a fixed constant, so the same id
      // always yields the same providerKey.
      long providerKey = internalId ^ 0x587c40ee577cL;
      Object target = StringTable.getField(141147722535956233L, internalId).get(this);
      Object[] stateArgs = StringTable.pack(providerKey);
      Method fetch = StringTable.getMethod(272976202706847436L, internalId);
      try {
        return (RemoteSessionProxy2) fetch.invoke(target, stateArgs);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the exception the called method itself
        // threw.
        throw e.getTargetException();
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  @Nullable
  public String describeItem(long flags) {
    try {
      // Reads a String field of this object chosen by flags; a null field value is returned as is.
      return (String) StringTable.getField(-7352413214392904545L, flags).get(this);
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * The unchecked cast lets a checked Throwable escape without a throws clause; it never returns,
   * and the RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
