/*
 * Declares a keyed remote-call contract in which every abstract method takes a long key. It also
 * has one default method, relayCall, that runs a three-step reflective exchange. relayCall derives
 * two keys from its argument by XOR and invokes a method resolved through ArgPacker with the
 * handler and the first key. It then invokes a second resolved method with the second key and
 * passes that result to a third method, which it invokes on the handler itself.
 */
package com.intellij.ide.consent;

import com.intellij.ide.remote.proxy.Descriptor;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.crypto.ConfigEntry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteProxy {
  void notifyWith(long key, ConfigEntry entry);

  void notifyFlagged(long key, @Nullable boolean flag, @Nullable String aString);

  void dispose(long key);

  @NotNull CompletableFuture requestAsync(long key);

  CardKind fetchValue(long key);

  void bindHandler(long key, SessionListener compositionContextListener);

  void unbindHandler(SessionListener compositionContextListener, long key);

  void invokeRemote(ChangeHandler task, long key);

  default void relayCall(long key, ChangeHandler handler) {
    try {
      // Both derived keys are fixed XORs of the caller's key, so the same input always gives the
      // same pair, and because XOR undoes itself, key equals invokeKey ^ 0x4cf62c8095fcL.
      long invokeKey = key ^ 0x4cf62c8095fcL;
      long resultKey = key ^ 0x7749dc25670fL;
      Object[] invokeArgs = ArgPacker.pack(handler, invokeKey);
      Method invokeMethod = ArgPacker.resolveMethod(2038384989133221862L, key);
      try {
        invokeMethod.invoke(this, invokeArgs);
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception surfaces the invoked method's own failure instead of the
        // reflective wrapper.
        throw e.getTargetException();
      }
      Object[] resultArgs = ArgPacker.pack(resultKey);
      Method resultMethod = ArgPacker.resolveMethod(2064470748921364081L, key);
      Object result;
      try {
        result = resultMethod.invoke(this, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Hands the result back to the handler.
      Object[] handlerArgs = ArgPacker.pack(result);
      Method handlerMethod = ArgPacker.resolveMethod(2050055968808565334L, key);
      try {
        // This call's receiver is the handler, not this, so the resolved method has to belong to
        // the handler's type.
        handlerMethod.invoke(handler, handlerArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable error) {
      // Any Throwable, checked or unchecked, leaves relayCall unchanged through sneakyThrow.
      throw sneakyThrow(error);
    }
  }

  void callBack(ChangeHandler task, long key);

  @NotNull Descriptor createSnapshot(long key);

  /**
   * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
   * RuntimeException return type only lets callers write throw sneakyThrow(...), and the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
