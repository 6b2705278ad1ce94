// Stand-in for the IDE platform's EdtScheduledExecutorService: schedules tasks that then run on the Swing event thread.
package com.intellij.util.concurrency;

import javax.swing.SwingUtilities;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EdtScheduledExecutorService {
  private static final EdtScheduledExecutorService INSTANCE = new EdtScheduledExecutorService();
  private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "EDT scheduler");
    t.setDaemon(true);
    return t;
  });

  private EdtScheduledExecutorService() {
  }

  public static EdtScheduledExecutorService getInstance() {
    return INSTANCE;
  }

  public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    return timer.schedule(() -> SwingUtilities.invokeLater(command), delay, unit);
  }

  public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
    return timer.scheduleWithFixedDelay(() -> SwingUtilities.invokeLater(command), initialDelay, delay, unit);
  }
}
