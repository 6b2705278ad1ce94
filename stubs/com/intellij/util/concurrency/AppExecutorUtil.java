// Stand-in for the IDE platform's AppExecutorUtil: a shared cached daemon pool, and bounded pools of a given size.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppExecutorUtil {
  private static final ExecutorService APP_EXECUTOR = Executors.newCachedThreadPool(daemonFactory("ApplicationImpl pooled thread"));

  private AppExecutorUtil() {
  }

  private static ThreadFactory daemonFactory(String name) {
    AtomicInteger counter = new AtomicInteger();
    return r -> {
      Thread t = new Thread(r, name + " " + counter.incrementAndGet());
      t.setDaemon(true);
      return t;
    };
  }

  public static ExecutorService getAppExecutorService() {
    return APP_EXECUTOR;
  }

  /**
   * Builds its own pool of daemon threads; the platform's bounded executor runs at most maxThreads
   * tasks at once on the shared application pool.
   */
  public static ExecutorService createBoundedApplicationPoolExecutor(String name, int maxThreads) {
    ThreadPoolExecutor executor = new ThreadPoolExecutor(maxThreads, maxThreads, 1, TimeUnit.MINUTES,
      new LinkedBlockingQueue<>(), daemonFactory(name));
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }

  private static final java.util.concurrent.ScheduledExecutorService APP_SCHEDULER =
    Executors.newSingleThreadScheduledExecutor(daemonFactory("ApplicationImpl scheduled thread"));

  public static java.util.concurrent.ScheduledExecutorService getAppScheduledExecutorService() {
    return APP_SCHEDULER;
  }
}
