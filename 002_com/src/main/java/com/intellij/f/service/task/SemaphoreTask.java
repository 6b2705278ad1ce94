/*
 * Runnable bound to a TaskHost and a target Message. It reaches fields and methods through
 * ArgPacker lookups keyed by fixed longs. The constructor creates a Semaphore and lowers the one
 * read from a resolved field; release raises one. run calls a host method, then asks the host's
 * binder for a Gateway for the target. When TaskHost's flag is null, it waits on a semaphore and
 * reads a Pair from the host's AtomicReference, and the target must accept the Pair's first
 * element. Finally it hands the Gateway to a dispatcher.
 */
package com.intellij.f.service.task;

import com.intellij.ide.async.ReconnectCounter;
import com.intellij.openapi.util.Pair;
import com.intellij.rpc.transport.Message;
import com.intellij.f.rpc.Gateway;
import com.intellij.transport.udp.TimeoutException;
import com.intellij.util.concurrency.Semaphore;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.util.concurrent.atomic.AtomicReference;

final class SemaphoreTask implements Runnable {
  private final Message target;
  private final Semaphore semaphore;

  final TaskHost owner;

  SemaphoreTask(TaskHost owner, Message target, long xk) {
    try {
      TaskHost.getFlag();
      this.owner = owner;
      this.semaphore = new Semaphore();
      this.target = target;
      try {
        ((Semaphore) ArgPacker.resolveField(7504351067036028642L, xk).get(this)).down();
        // A TaskHost flag is set here only for a positive xk with a zero ReconnectCounter state;
        // run reads this flag to choose its path.
        if (xk > 0L && ReconnectCounter.state() == 0) {
          TaskHost.setFlag("");
        }
      } catch (TimeoutException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      // Reflection and lookup failures, checked or not, leave the constructor unchecked.
      throw sneakyThrow(thrown);
    }
  }

  public void release(long xk) {
    try {
      ((Semaphore) ArgPacker.resolveField(8287111013510845895L, xk).get(this)).up();
    } catch (Throwable thrown) {
      // Any failure to resolve or raise the semaphore reaches the caller unchecked.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void run() {
    long zk = 66961777102248L;
    // Both values are derived from zk by XOR and passed as call arguments below, not used as
    // lookup keys.
    long returnDate = zk ^ 0x1085fb6da3b2L;
    long args = zk ^ 0x524b2903bd14L;
    // The flag is read once, so the whole run follows one path even if the flag changes meanwhile.
    String flag = TaskHost.getFlag();
    // fields and methods are resolved by key; any failure ends the task silently
    try {
      Object host = ArgPacker.resolveField(684211895466596956L, zk).get(this);
      Object[] hostArgs = ArgPacker.pack(returnDate);
      ArgPacker.resolveMethod(684309327417583311L, zk).invoke(host, hostArgs);

      host = ArgPacker.resolveField(684211895466596956L, zk).get(this);
      Object binder = ArgPacker.resolveField(684404738100921989L, zk).get(host);
      Object[] bindArgs = ArgPacker.pack(ArgPacker.resolveField(684419775132439040L, zk).get(this));
      Gateway bind = (Gateway) ArgPacker.resolveMethod(684519573384362832L, zk).invoke(binder, bindArgs);

      Object result = bind;
      // With a non-null flag there is no wait, and the bind result itself is taken as the Pair
      // below.
      if (flag == null) {
        if (result == null) {
          // A null Gateway ends the task before it waits on the semaphore.
          return;
        }
        ((Semaphore) ArgPacker.resolveField(684146403450548152L, zk).get(this)).waitFor();
        host = ArgPacker.resolveField(684211895466596956L, zk).get(this);
        result = ((AtomicReference<?>) ArgPacker.resolveField(703754280925487466L, zk).get(host)).get();
      }
      Pair<?, ?> pair = (Pair<?, ?>) result;
      // An empty reference ends the task without dispatching.
      if (pair == null) {
        return;
      }
      if (flag == null) {
        Object message = ArgPacker.resolveField(684419775132439040L, zk).get(this);
        Object[] acceptArgs = ArgPacker.pack(pair.first);
        boolean accepted = (Boolean) ArgPacker.resolveMethod(680109590190587079L, zk).invoke(message, acceptArgs);
        // The target's refusal of the Pair's first element stops the task before dispatch; this
        // check happens only on the null-flag path.
        if (!accepted) {
          return;
        }
      }
      host = ArgPacker.resolveField(684211895466596956L, zk).get(this);
      Object dispatcher = ArgPacker.resolveField(703307844795026277L, zk).get(host);
      Object[] dispatchArgs = ArgPacker.pack(args, bind);
      // The dispatcher gets the value derived from zk together with the Gateway from the binder.
      ArgPacker.resolveMethod(680130398154389813L, zk).invoke(dispatcher, dispatchArgs);
    } catch (Throwable ignored) {
    }
  }

  private static Throwable passThrough(Throwable e) {
    return e;
  }

  /**
   * Lets checked exceptions from reflection leave the constructor and release without being
   * declared.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
