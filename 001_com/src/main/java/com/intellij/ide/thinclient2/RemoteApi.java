/*
 * Declares remote breakpoint operations keyed by a long id, most of them left abstract for
 * implementations. findItem is the one concrete lookup: it picks a target method at runtime,
 * invokes it reflectively on this instance and rethrows whatever that method throws. describeItem
 * defaults to giving no description.
 */
package com.intellij.ide.thinclient2;

import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.async.BreakpointHit;
import com.intellij.ide.async.BreakpointHost;
import com.intellij.ide.thinclient.RemoteSessionProxy2;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteApi {
  // The body is resolved at runtime through a keyed method lookup.
  public default @Nullable Breakpoint findItem(long id) {
    try {
      // The id is XORed with a fixed constant before being packed, so the raw id is not what the
      // target receives.
      Object[] arguments = StringTable.pack(id ^ 0x2984933cf452L);
      Method method = StringTable.getMethod(-4572861222176985522L, id);
      try {
        // The result is cast to Breakpoint and may be null, matching the annotation.
        return (Breakpoint)method.invoke(this, arguments);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so callers see the exception the target method itself
        // threw.
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @Nullable Breakpoint callRemote(long id);

  public BreakpointHit createRequest(Breakpoint global, long id);

  public boolean isAllowed(Breakpoint global, long id);

  public @NotNull Collection listFor(Breakpoint global, long id);

  public Collection listItems(long id);

  public BreakpointHit execute(long id, Breakpoint global, BreakpointHost host) throws Exception;

  public default @Nullable @NlsContexts.DetailedDescription String describeItem(long id) {
    return null;
  }

  public @Nls String getTitle(long id, Breakpoint global);

  public void removeItem(long id, Breakpoint global);

  public void setEnabled(long id, boolean visible);

  public RemoteSessionProxy2 fetchState(long id);

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked, so the original throwable escapes undeclared; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
    // method never returns.
    throw (T)thrown;
  }
}
