// Stand-in for the IDE platform's AsyncPromise: a result set later, or an error.
package org.jetbrains.concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncPromise<T> {
  private final CompletableFuture<T> future = new CompletableFuture<>();

  public void setResult(T result) {
    future.complete(result);
  }

  public boolean setError(String error) {
    return future.completeExceptionally(new RuntimeException(error));
  }

  public boolean isDone() {
    return future.isDone();
  }

  // The result (null for an empty one); throws the error the promise was rejected with.
  public T blockingGet(int timeout, TimeUnit unit) throws TimeoutException, ExecutionException {
    try {
      return future.get(timeout, unit);
    } catch (InterruptedException e) {
      throw new ExecutionException(e);
    }
  }
}
