package com.intellij.ide.notifications;

import com.intellij.openapi.application.Application;

/** Code run by NotificationFacade.invokeWhenAppReady once the application is ready. */
@FunctionalInterface
public interface AppConsumer {
  void consume(Application application);
}
