/*
 * Wraps a success consumer and a failure runnable around a setup sequence that runs once the
 * application is ready, reaching every collaborator through methods and fields that ArgPacker
 * resolves from numeric ids and a key. On readiness it gets an event logger and an account
 * manager, reads the manager's session state, prepares and registers the manager, logs, reads the
 * state again and, when the control flag is zero, passes that state to a consumer field.
 * Afterwards, or when any step throws, string values read from the states decide whether the
 * manager is asked to restore the initial state. A timeout instead invokes a method on this
 * object, passing a key split into int, short and int parts, the shape runFailure takes.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.session.AccountManager;
import com.intellij.ide.state.EventLogger;
import com.intellij.openapi.application.Application;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

class ApplicationTask implements ApplicationCallback {
  final Consumer val$onSuccess;
  final Runnable val$onFailure;

  ApplicationTask(Consumer onSuccess, Runnable onFailure) {
    val$onSuccess = onSuccess;
    val$onFailure = onFailure;
  }

  @Override
  public void onApplicationReady(Application application) {
    try {
      // Every later key here is this constant XORed with another constant, so changing it changes
      // every lookup that follows.
      long key = 29602558111883L;
      long loggerArgsKey = key ^ 0xb92e84df2d8L;
      long managerArgsKey = key ^ 0x18fc680b3933L;
      long stateArgsKey = key ^ 0x4cbab28c223L;
      long prepareArgsKey = key ^ 0x1351f0b36c11L;
      long registerKey = key ^ 0x1c2214385417L;
      // Splits the key into a 32-bit high part, a 16-bit middle part and a 16-bit low part; for
      // 0x123456789ABC this gives 0x1234, 0x5678 and 0x9ABC. runFailure rebuilds a long from the
      // same three parts.
      int registerKeyHigh = (int) (registerKey >>> 32);
      int registerKeyMid = (int) (registerKey << 32 >>> 48);
      int registerKeyLow = (int) (registerKey << 48 >>> 48);
      long logKey = key ^ 0x1e6322ae6c9fL;
      int logKeyHigh = (int) (logKey >>> 32);
      int logKeyMid = (int) (logKey << 32 >>> 48);
      int logKeyLow = (int) (logKey << 48 >>> 48);
      long restoreKey = key ^ 0x5f0344a78d7eL;
      Object[] loggerArgs = ArgPacker.pack(loggerArgsKey);
      Method loggerGetter = ArgPacker.resolveMethod(-1080159155045564563L, key);
      EventLogger logger;
      try {
        // A null receiver makes this a static call. InvocationTargetException is unwrapped so the
        // callee's own exception reaches the caller, and every reflective call below follows the
        // same pattern.
        logger = (EventLogger) loggerGetter.invoke(null, loggerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Read once, so the success path and the failure path both see the same flag value.
      int flag = ControlFlag.current();
      Object[] managerArgs = ArgPacker.pack(managerArgsKey);
      Method managerGetter = ArgPacker.resolveMethod(-969459608040553127L, key);
      AccountManager manager;
      try {
        manager = (AccountManager) managerGetter.invoke(null, managerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] stateArgs = ArgPacker.pack(stateArgsKey);
      Method stateGetter = ArgPacker.resolveMethod(-1024723444191836244L, key);
      SessionState initialState;
      try {
        // Saved before anything changes, so the restore step can hand this state back to the
        // manager.
        initialState = (SessionState) stateGetter.invoke(manager, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Starts as a static field value and is replaced by the current state only on the flag-zero
      // success path; the failure branch reads whichever value it holds.
      SessionState lastState = (SessionState) ArgPacker.resolveField(-878560908995455438L, key).get(null);
      SessionState finalState;
      try {
        Object[] prepareArgs = ArgPacker.pack(prepareArgsKey);
        Method prepare = ArgPacker.resolveMethod(-1024889787664623944L, key);
        try {
          // Prepare, register and log run in this order, all inside the try, so a throw from any
          // of them goes to the restore logic below.
          prepare.invoke(manager, prepareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Register is static and gets the manager and a static field value between the split key
        // parts.
        Object[] registerArgs = ArgPacker.pack(registerKeyHigh, manager, (short) registerKeyMid,
            ArgPacker.resolveField(-986410491786673903L, key).get(null), registerKeyLow);
        Method register = ArgPacker.resolveMethod(-909799843761790984L, key);
        try {
          register.invoke(null, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] logArgs = ArgPacker.pack(logKeyHigh, (short) logKeyMid, logKeyLow);
        Method log = ArgPacker.resolveMethod(-1056973463304701718L, key);
        try {
          log.invoke(logger, logArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] currentStateArgs = ArgPacker.pack(stateArgsKey);
        Method currentStateGetter = ArgPacker.resolveMethod(-1024723444191836244L, key);
        try {
          // Read again after registration, so the consumer and the final check see the state as
          // registration left it, not initialState.
          finalState = (SessionState) currentStateGetter.invoke(manager, currentStateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flag == 0) {
          lastState = finalState;
          // The consumer field is read twice, once for the null check and once as the receiver;
          // when it is null, delivery is skipped.
          if ((Consumer) ArgPacker.resolveField(-909759478347284592L, key).get(this) != null) {
            Object consumer = ArgPacker.resolveField(-909759478347284592L, key).get(this);
            Object[] acceptArgs = ArgPacker.pack(lastState);
            Method accept = ArgPacker.resolveMethod(-1012146584354415428L, key);
            try {
              accept.invoke(consumer, acceptArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          finalState = lastState;
        }
      } catch (Throwable failure) {
        // Restores the initial state when the setup fails, then rethrows.
        String value;
        // Holds the static field value unless the flag-zero path had already replaced it with the
        // current state before the throw.
        SessionState checkedState = lastState;
        Object[] valueArgs = ArgPacker.emptyArgs();
        Method valueGetter = ArgPacker.resolveMethod(-1024633151673415678L, key);
        try {
          value = (String) valueGetter.invoke(checkedState, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With flag zero, a non-null value on lastState rethrows at once without restoring;
        // otherwise the value comes from initialState. With any other flag, the lastState value
        // alone decides.
        if (flag == 0) {
          if (value != null) {
            throw failure;
          }
          Object[] initialValueArgs = ArgPacker.emptyArgs();
          Method initialValueGetter = ArgPacker.resolveMethod(-1024633151673415678L, key);
          try {
            value = (String) initialValueGetter.invoke(initialState, initialValueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A non-null value makes the manager restore initialState together with the derived
        // restore key.
        if (value != null) {
          Object[] restoreArgs = ArgPacker.pack(initialState, restoreKey);
          Method restore = ArgPacker.resolveMethod(-882140323793463502L, key);
          try {
            restore.invoke(manager, restoreArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The original failure is rethrown after any restore, unless the restore call itself
        // throws first.
        throw failure;
      }
      String value;
      Object[] valueArgs = ArgPacker.emptyArgs();
      Method valueGetter = ArgPacker.resolveMethod(-1024633151673415678L, key);
      // On success the check uses finalState, which after the flag-zero path holds the state
      // passed to the consumer.
      SessionState checkedState = finalState;
      try {
        value = (String) valueGetter.invoke(checkedState, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag == 0) {
        if (value != null) {
          // With flag zero, a non-null value on the final state ends the call without any restore.
          return;
        }
        Object[] initialValueArgs = ArgPacker.emptyArgs();
        Method initialValueGetter = ArgPacker.resolveMethod(-1024633151673415678L, key);
        try {
          value = (String) initialValueGetter.invoke(initialState, initialValueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached with the initialState value when the flag is zero, or with the finalState value
      // otherwise; a non-null value triggers the restore.
      if (value != null) {
        Object[] restoreArgs = ArgPacker.pack(initialState, restoreKey);
        Method restore = ArgPacker.resolveMethod(-882140323793463502L, key);
        try {
          restore.invoke(manager, restoreArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow lets checked exceptions leave a method that declares none.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void onTimeout(long timeout) {
    try {
      // The timeout is used both as the lookup key and, XORed with a constant, as the value split
      // into three parts for the call.
      long failureKey = timeout ^ 0x3174135df2e2L;
      Object[] args = ArgPacker.pack((int) (failureKey >>> 32), (short) (int) (failureKey << 32 >>> 48),
          (int) (failureKey << 48 >>> 48));
      Method method = ArgPacker.resolveMethod(936229400831716476L, timeout);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void runFailure(int keyHigh, short keyMid, int keyLow) {
    try {
      // Rebuilds the long key: 0x1234, 0x5678 and 0x9ABC give 0x123456789ABC. Shifting the short
      // left by 48 and then right by 32 drops its sign bits and places it at bits 16 to 31.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      int flag = ControlFlag.current();
      // With flag zero, a null runnable makes the method return quietly; with any other flag, run
      // is called on the value read here.
      Runnable runnable = (Runnable) ArgPacker.resolveField(-136128574394433352L, key).get(this);
      if (flag == 0) {
        if (runnable == null) {
          return;
        }
        runnable = (Runnable) ArgPacker.resolveField(-136128574394433352L, key).get(this);
      }
      runnable.run();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to an unchecked type variable lets any Throwable be rethrown without being declared;
   * the RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
