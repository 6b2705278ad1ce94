/*
 * Runs a task held one level down: it reads an object from a field of this runner, reads a
 * Runnable from that object, and runs it, with both fields found by ArgPacker from the key.
 */
package com.intellij.ide.remote;

import com.jetbrains.codeWithMe.model.ArgPacker;

final class CallbackRunner implements RemoteCallback {
  final RemoteOwner owner;

  CallbackRunner(RemoteOwner owner) {
    this.owner = owner;
  }

  @Override
  public void runPendingTask(long key, boolean value) {
    try {
      Object target = ArgPacker.resolveField(-5401265811471360497L, key).get(this);
      ((Runnable) ArgPacker.resolveField(-5518745530174458956L, key).get(target)).run();
    } catch (Throwable thrown) {
      // Any failure, checked or not, is rethrown as is and is not wrapped.
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
