// Stand-in for the IDE platform's Application: runs runnables on the Swing event thread or a pooled thread, and exits.
package com.intellij.openapi.application;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.Key;
import com.intellij.util.messages.MessageBus;

import java.util.concurrent.Future;

public interface Application extends Disposable, ComponentManager {
  void invokeLater(Runnable runnable);

  void invokeLater(Runnable runnable, ModalityState state);

  void invokeAndWait(Runnable runnable, ModalityState state);

  boolean isDispatchThread();

  Future<?> executeOnPooledThread(Runnable runnable);

  boolean isDisposed();

  boolean isUnitTestMode();

  boolean isHeadlessEnvironment();

  void exit(boolean force, boolean exitConfirmed, boolean restart, int exitCode);

  void exit(boolean force, boolean exitConfirmed, boolean restart);

  void restart(boolean exitConfirmed);

  MessageBus getMessageBus();

  <T> void putUserData(Key<T> key, T value);

  <T> T getUserData(Key<T> key);

  /** Whether the IDE runs in internal mode ({@code -Didea.is.internal=true}): internal actions are shown. */
  default boolean isInternal() {
    return Boolean.getBoolean("idea.is.internal");
  }

  default void invokeAndWait(Runnable runnable) {
    invokeAndWait(runnable, ModalityState.defaultModalityState());
  }
}
