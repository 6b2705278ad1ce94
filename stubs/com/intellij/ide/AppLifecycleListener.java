// Stand-in for the IDE platform's AppLifecycleListener: application start-up and shut-down callbacks on the message bus.
package com.intellij.ide;

import com.intellij.util.messages.Topic;

public interface AppLifecycleListener {
  Topic<AppLifecycleListener> TOPIC = new Topic<>("Application lifecycle notifications", AppLifecycleListener.class);

  default void appFrameCreated(java.util.List<String> commandLineArgs) {
  }

  default void appStarted() {
  }

  default void appClosing() {
  }

  default void appWillBeClosed(boolean isRestart) {
  }
}
