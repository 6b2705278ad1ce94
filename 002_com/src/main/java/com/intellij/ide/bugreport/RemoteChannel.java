/*
 * Declares a section model for a remote connection, with shared holders for pending items, retry
 * count and connected state. It also has a completion stage, event dispatch, and accept and
 * acknowledge checks that return booleans.
 */
package com.intellij.ide.bugreport;

import java.util.List;
import java.util.concurrent.CompletionStage;

public interface RemoteChannel extends SectionModel {
  StateHolder<List<OptionItem>> pendingItems = new StateHolder<>();
  StateHolder<Integer> retryCount = new StateHolder<>();
  StateHolder<Boolean> connected = new StateHolder<>();
  CompletionStage<Void> completion();
  void dispatchEvent(
    int kind,
    String method,
    short version,
    boolean fatal,
    int errorCode
  );

  boolean tryAccept(String topic, int mask, short offset, int threshold);

  boolean acknowledge(long token);
}
