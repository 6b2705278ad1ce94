// Stand-in for the IDE platform's ApplicationManager: holds the one application (a plain Swing-backed one unless another is set).
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Holds the application that getApplication returns. Until setApplication replaces it, that is a
 * plain Swing-backed one, whereas the platform returns null before its application exists.
 */
public final class ApplicationManager {
  private static volatile Application application = new PlainApplication();

  private ApplicationManager() {
  }

  public static Application getApplication() {
    return application;
  }

  public static void setApplication(Application app) {
    application = app;
  }

  static final class PlainApplication extends com.intellij.openapi.application.impl.ApplicationImpl {
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "ApplicationImpl pooled thread");
      t.setDaemon(true);
      return t;
    });
    private final MessageBus messageBus = new MessageBus();
    private volatile boolean disposed;

    @Override
    public MessageBus getMessageBus() {
      return messageBus;
    }

    @Override
    public void invokeLater(Runnable runnable) {
      SwingUtilities.invokeLater(runnable);
    }

    // A non-modal runnable waits while a modal dialog shows, as the IDE's queue holds it back.
    @Override
    public void invokeLater(Runnable runnable, ModalityState state) {
      SwingUtilities.invokeLater(() -> {
        if (state == ModalityState.nonModal() && Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog && ((Dialog)w).isModal() && w.isShowing())) {
          Timer retry = new Timer(50, e -> invokeLater(runnable, state));
          retry.setRepeats(false);
          retry.start();
        }
        else {
          runnable.run();
        }
      });
    }

    @Override
    public void invokeAndWait(Runnable runnable, ModalityState state) {
      if (SwingUtilities.isEventDispatchThread()) {
        runnable.run();
        return;
      }
      try {
        SwingUtilities.invokeAndWait(runnable);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException re) throw re;
        if (cause instanceof Error err) throw err;
        throw new RuntimeException(cause);
      }
    }

    @Override
    public boolean isDispatchThread() {
      return SwingUtilities.isEventDispatchThread();
    }

    @Override
    public Future<?> executeOnPooledThread(Runnable runnable) {
      return pool.submit(runnable);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public boolean isUnitTestMode() {
      // Always false here, even under tests, unlike the platform.
      return false;
    }

    @Override
    public boolean isHeadlessEnvironment() {
      return GraphicsEnvironment.isHeadless();
    }

    @Override
    public void exit(boolean force, boolean exitConfirmed, boolean restart, int exitCode) {
      // All three flags are ignored: nothing asks for confirmation, and restart only exits, unlike
      // the platform.
      dispose();
      System.exit(exitCode);
    }

    @Override
    public void exit(boolean force, boolean exitConfirmed, boolean restart) {
      exit(force, exitConfirmed, restart, 0);
    }

    @Override
    public void restart(boolean exitConfirmed) {
      exit(true, exitConfirmed, true, 0);
    }

    @Override
    public void dispose() {
      disposed = true;
      pool.shutdown();
    }
  }
}
