package com.intellij.ide.remote;

/** A callback that the remote side fires to run a task left pending under a key. */
public interface RemoteCallback {
  void runPendingTask(long key, boolean value);
}
