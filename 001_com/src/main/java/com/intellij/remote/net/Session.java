/*
 * Exchange with an Endpoint: send and receive Packets, cancel and wait, where receive2 may throw
 * TimeoutException2 or RetryException.
 */
package com.intellij.remote.net;

public interface Session {
  void send2(long s, Packet reply);

  Packet receive2(long payload) throws TimeoutException2, RetryException;

  void cancel(long timeout);

  void await(long o) throws InterruptedException;

  Endpoint endpoint(long data);
}
