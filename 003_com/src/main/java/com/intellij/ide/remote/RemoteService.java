/*
 * Declares what a remote connection offers: dispatching events, connection state, progress,
 * sessions, and callbacks and results. invokeWithResult is the only method with a body. It calls
 * three methods that ArgPacker resolves from the callback id, in a fixed order. First it sends
 * three int parts of a derived key with the handler. Then it fetches an object with a second
 * derived key. Last, it gives that object to the handler.
 */
package com.intellij.ide.remote;

import com.intellij.ide.notifications.RemoteContext;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.signature.model.EventData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteService {
  void dispatchEvent(EventData event, long handle);

  void setConnectionState(boolean isConnected, @Nullable String connectionName, long remoteId);

  void onProgress(int commandId, int offset, int value);

  @NotNull
  CompletableFuture requestAsync(long handle);

  SessionHandle getSession(long remoteId);

  void postCallback(int sessionId, int callbackId, int code, RemoteCallback callback);

  void registerCallback(long callbackId, RemoteCallback callback);

  void sendResult(int sessionId, int callbackId, int methodId, ResultHandler handler);

  default void invokeWithResult(long callbackId, ResultHandler resultHandler) {
    try {
      // the derived key is passed on as three int parts
      long packed = callbackId ^ 0x16c57748a500L;
      // The parts are the top 32 bits, then bits 16 to 31, then the lowest 16 bits; packed
      // 0x123456789ABC gives high 0x1234, mid 0x5678 and low 0x9ABC.
      int high = (int) (packed >>> 32);
      int mid = (int) (packed << 32 >>> 48);
      int low = (int) (packed << 48 >>> 48);
      long sessionKey = callbackId ^ 0x206759916aa5L;
      // mid is narrowed to short, so a middle part of 0x8000 or more arrives negative.
      Object[] sendArgs = ArgPacker.pack(high, (short) mid, low, resultHandler);
      Method send = ArgPacker.resolveMethod(-747190617662645051L, callbackId);
      try {
        send.invoke(this, sendArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping the reflection wrapper lets callers see the exception that the invoked method
        // threw itself.
        throw e.getTargetException();
      }
      Object[] sessionArgs = ArgPacker.pack(sessionKey);
      Method lookup = ArgPacker.resolveMethod(-771808932458686732L, callbackId);
      Object session;
      try {
        // This call runs only after the send above has returned normally.
        session = lookup.invoke(this, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resultArgs = ArgPacker.pack(session);
      Method deliver = ArgPacker.resolveMethod(-749021024042847247L, callbackId);
      try {
        // The handler gets the fetched object, which may be null, as its only argument.
        deliver.invoke(resultHandler, resultArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Checked exceptions get out of this default method without being declared.
      throw sneakyThrow(thrown);
    }
  }

  void subscribeResult(long callbackId, ResultHandler resultHandler);

  @NotNull
  RemoteContext createContext(int sessionId, int callbackId, int methodId);

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
