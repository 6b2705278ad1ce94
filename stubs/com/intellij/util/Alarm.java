// Stand-in for the IDE platform's Alarm: runs requests on the Swing thread after a delay; cancelled when its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import javax.swing.Timer;
import java.util.ArrayList;
import java.util.List;

public class Alarm implements Disposable {
  private final List<Timer> timers = new ArrayList<>();
  private boolean disposed;

  public Alarm() {
  }

  public Alarm(Disposable parent) {
    if (parent != null) Disposer.register(parent, this);
  }

  public synchronized void addRequest(Runnable request, int delayMillis) {
    if (disposed) return;
    Timer timer = new Timer(delayMillis, null);
    timer.setRepeats(false);
    timer.addActionListener(e -> {
      synchronized (Alarm.this) {
        timers.remove(timer);
        if (disposed) return;
      }
      request.run();
    });
    timers.add(timer);
    timer.start();
  }

  public void addRequest(Runnable request, long delayMillis) {
    addRequest(request, (int) delayMillis);
  }

  public synchronized int cancelAllRequests() {
    int n = timers.size();
    timers.forEach(Timer::stop);
    timers.clear();
    return n;
  }

  @Override
  public synchronized void dispose() {
    disposed = true;
    cancelAllRequests();
  }
}
