// Stand-in for the IDE platform's SaveAndSyncHandlerListener: told on the application's message bus before a save or a refresh.
package com.intellij.ide;

import com.intellij.util.messages.Topic;

public interface SaveAndSyncHandlerListener {
  Topic<SaveAndSyncHandlerListener> TOPIC = new Topic<>("SaveAndSyncHandlerListener", SaveAndSyncHandlerListener.class);

  default void beforeRefresh() {
  }

  default void beforeSave(SaveAndSyncHandler.SaveTask task, boolean forceExecuteImmediately) {
  }
}
