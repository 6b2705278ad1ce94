/*
 * A Runnable that calls a reflectively resolved check and then either invokes a method on an
 * object read from one of its own fields or schedules a callback through the application. Every
 * method and field it touches beyond its locals is looked up through StringTable by a constant and
 * a key. The scheduled callback hands this same runnable to the application with the non-modal
 * state, so one instance can run more than once. Any failure escapes unchecked through
 * sneakyThrow.
 */
package com.intellij.ide.thinclient;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ModalityState;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.ide.async.Breakpoint;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlinx.coroutines.CompletableDeferred;

class StartupRunnable implements Runnable {

  /**
   * run reads these fields reflectively rather than directly, so they must stay declared on this
   * class for those lookups to work.
   */
  final Breakpoint pd;

  final String errorMessage;

  final Application app;

  final AbstractRemoteDebugger debugger;

  StartupRunnable(AbstractRemoteDebugger debugger, Breakpoint pd, String errorMessage, Application app) {
    this.debugger = debugger;
    this.pd = pd;
    this.errorMessage = errorMessage;
    this.app = app;
  }

  @Override
  public void run() {
    try {
      // This local shadows the debugger field; it is the key passed to every StringTable lookup,
      // and the three per-call keys below are XORed from it.
      long debugger = 32149872367375L;
      long checkKey = debugger ^ 0x78a441bda944L;
      long reportKey = debugger ^ 0x10ff0bb4392bL;
      long scheduleKey = debugger ^ 0x42273279a5a6L;
      // The schedule key is split into its upper and lower 32 bits, which are passed as separate
      // arguments on either side of the other schedule arguments.
      int scheduleKeyHigh = (int) (scheduleKey >>> 32);
      int scheduleKeyLow = (int) (scheduleKey << 32 >>> 32);

      ThinClientLineBreakpointType[] breakpoints = ThinClientLineBreakpointType.getInstances();

      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;

      reschedule:
      {
        done:
        {
          report:
          {
            Object[] checkArgs = StringTable.pack(checkKey);
            Method checkMethod = StringTable.getMethod(-3031685390299479497L, debugger);
            boolean checked;
            try {
              checked = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException ite_check) {
              throw ite_check.getTargetException();
            }
            // A null instance array skips the report step; the null test after the done block then
            // lets control fall through to scheduling.
            if (breakpoints == null) {
              break done;
            }
            // A true check goes straight to the report step; otherwise isInitialStart decides: if
            // it is missing or completed, the code schedules, and if it is still pending, it
            // reports.
            if (checked) {
              break report;
            }
            CompletableDeferred deferred = isInitialStart;
            if (breakpoints != null) {
              if (deferred == null) {
                break reschedule;
              }
              deferred = isInitialStart;
            }
            boolean completed = deferred.isCompleted();
            if (breakpoints == null) {
              break done;
            }
            if (!completed) {
              break report;
            }
            break reschedule;
          }

          // The target object and two of the arguments are read from this instance, and the third
          // argument from a static field.
          Object target = StringTable.getField(-3031602033639931400L, debugger).get(this);
          Object[] reportArgs = StringTable.pack(StringTable.getField(-3031530532153227188L, debugger).get(this),
              StringTable.getField(-3019089854037999063L, debugger).get(null),
              StringTable.getField(-3031983956366154199L, debugger).get(this), reportKey);
          Method reportMethod = StringTable.getMethod(-3012647645857864227L, debugger);
          try {
            ((Boolean) reportMethod.invoke(target, reportArgs)).booleanValue();
          } catch (InvocationTargetException ite_report) {
            throw ite_report.getTargetException();
          }
        }

        // Control reaches this point after the report step or after a null instance array; only
        // the first returns here, and the second goes on to scheduling.
        if (breakpoints != null) {
          return;
        }
      }

      {
        Application appxlet1 = (Application) StringTable.getField(-3031943325443925043L, debugger).get(this);
        // The lambda captures the application read from this instance, so the callback can later
        // resubmit this runnable on it.
        Object[] objects1 = StringTable.pack(scheduleKeyHigh, 1000L, (Runnable) () -> runInNonModalState(appxlet1), scheduleKeyLow);
        Method method1 = StringTable.getMethod(-3002134641355437263L, debugger);
        try {
          method1.invoke(null, objects1);
          return;
        } catch (InvocationTargetException ite_method) {
          throw ite_method.getTargetException();
        }
      }
    } catch (Throwable smuggledThrowable) {
      throw sneakyThrow(smuggledThrowable);
    }
  }

  /**
   * Passes this runnable and ModalityState.nonModal() to a method resolved by key and invoked on
   * the given application, and unwraps the target's exception.
   */
  private void runInNonModalState(Application appxlet_method) {
    try {
      long debugger = 136574019080075L;
      Object[] sensor = StringTable.pack(this, ModalityState.nonModal());
      Method method = StringTable.getMethod(-8173015190563390073L, debugger);

      try {
        method.invoke(appxlet_method, sensor);
        return;
      } catch (InvocationTargetException graph_context) {
        throw graph_context.getTargetException();
      }
    } catch (Throwable smuggledThrowable) {
      throw sneakyThrow(smuggledThrowable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
