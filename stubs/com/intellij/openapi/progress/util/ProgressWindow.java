// Stand-in for the IDE platform's ProgressWindow: a progress window; its creation is told to the application's Listener topic.
package com.intellij.openapi.progress.util;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.messages.Topic;

public class ProgressWindow {
  public ProgressWindow() {
    ApplicationManager.getApplication().getMessageBus().syncPublisher(Listener.TOPIC).progressWindowCreated(this);
  }

  public interface Listener {
    Topic<Listener> TOPIC = new Topic<>("progress window events", Listener.class);

    void progressWindowCreated(ProgressWindow pw);
  }
}
