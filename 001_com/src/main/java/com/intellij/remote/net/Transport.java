/*
 * Opens or attaches Sessions keyed by a long, may throw ConnectException, and lists sessions as a
 * raw List.
 */
package com.intellij.remote.net;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Transport {
  Session openSession(long address) throws ConnectException;

  Session attachSession(long socketId) throws ConnectException;

  @NotNull List sessions(long count);
}
