package com.intellij.ide.thinclient;

import com.intellij.ide.thinclient2.ApplicationAction;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.concurrency.EdtScheduledExecutorService;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Polls until a pending operation completes and then calls a method on a stored target, passing
 * the application when it is still alive. Each run waits at most 10 ms; while the wait only times
 * out, it reschedules itself on EdtScheduledExecutorService, so one instance runs many times with
 * fields that never change after construction. Any other failure or a null result ends the
 * polling.
 */
public class ProjectOpenWaiter implements Runnable {
  final Future projectOpenFuture;
  final ApplicationAction action;

  public ProjectOpenWaiter(Future future, ApplicationAction action) {
    projectOpenFuture = future;
    this.action = action;
  }

  @Override
  public void run() {
    try {
      long key = 92703087449227L;
      // callKey is key XOR a constant; callKeyHigh and callKeyLow are its upper and lower 32 bits,
      // the low half masked with << 32 >>> 32.
      long callKey = key ^ 0x33460520c058L;
      int callKeyHigh = (int) (callKey >>> 32);
      int callKeyLow = (int) (callKey << 32 >>> 32);
      var candidates = ThinClientLineBreakpointType.getInstances();
      Application application = ApplicationManager.getApplication();
      // ready starts as whether an Application exists; without one no wait is tried.
      boolean ready = application != null;
      boolean keepWaiting = true;
      if (candidates != null && ready) {
        try {
          Object future = StringTable.getField(-2915624396604997111L, key).get(this);
          Object[] getArgs = StringTable.pack(10L, TimeUnit.MILLISECONDS);
          Method get = StringTable.getMethod(-3057297273147510465L, key);
          try {
            // A non-null result means ready; any completed call ends waiting, so a null result
            // stops polling without acting.
            ready = get.invoke(future, getArgs) != null;
            keepWaiting = false;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (InterruptedException | TimeoutException e) {
          // Interruption or timeout means not done yet, so keepWaiting stays true and another
          // check is scheduled.
          ready = false;
        }
        catch (Throwable t) {
          // Any other failure stops the polling for good.
          keepWaiting = false;
          ready = false;
        }
      }
      // With no candidates, ready alone decides: polling continues only while an application
      // exists.
      boolean reschedule = ready;
      if (candidates != null) {
        if (ready) {
          // A live application is passed to the target method; a disposed one gets the two halves
          // of callKey instead.
          if (!application.isDisposed()) {
            Object target = StringTable.getField(-2915952460031839873L, key).get(this);
            Object[] targetArgs = StringTable.pack(application);
            Method method = StringTable.getMethod(-3039122008031743353L, key);
            try {
              method.invoke(target, targetArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          else {
            Object target = StringTable.getField(-2915952460031839873L, key).get(this);
            Object[] targetArgs = StringTable.pack(callKeyHigh, callKeyLow);
            Method method = StringTable.getMethod(-3039192280239866565L, key);
            try {
              method.invoke(target, targetArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // After either call, run ends without rescheduling.
          return;
        }
        // Not ready while candidates exist: continue only after a timeout or interruption.
        reschedule = keepWaiting;
      }
      // checks again in three seconds
      if (reschedule) {
        EdtScheduledExecutorService instance = EdtScheduledExecutorService.getInstance();
        // The scheduler receives this same object, so the next run sees the same fields.
        Object[] scheduleArgs = StringTable.pack(this, 3000L, TimeUnit.MILLISECONDS);
        Method schedule = StringTable.getMethod(-2916033157813158962L, key);
        try {
          schedule.invoke(instance, scheduleArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Rethrows any Throwable unchecked; it never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
