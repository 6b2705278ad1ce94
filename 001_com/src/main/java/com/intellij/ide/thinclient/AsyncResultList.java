package com.intellij.ide.thinclient;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The listeners waiting for an asynchronous result (for example the account user of the consent panel).
 */
public class AsyncResultList<T> extends CopyOnWriteArrayList<T> {
  private final CompletableFuture<Object> result = new CompletableFuture<>();

  // Hands the result to whoever waits for it (await).
  public void complete(Object value) {
    result.complete(value);
  }

  // The result once it has come, or an empty list if it does not come in time.
  public Object await(long timeout, TimeUnit unit) {
    try {
      return result.get(timeout, unit);
    } catch (TimeoutException | ExecutionException e) {
      return List.of();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return List.of();
    }
  }
}
